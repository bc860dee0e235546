/*
 * Gives a MainTabActivity its MessagePresenter for Dagger. create wraps a presenter provider, and
 * injectMembers refuses a null activity and then passes it with the provider to
 * BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.presenter.MessagePresenter;
import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MainTabActivity_MembersInjector implements MembersInjector<MainTabActivity> {
  private final Provider<MessagePresenter> presenterProvider;

  public MainTabActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
    // This is enforced only with Java assertions on; with them off, a null provider is kept.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainTabActivity> create(
      Provider<MessagePresenter> presenterProvider) {
    return new MainTabActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainTabActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
