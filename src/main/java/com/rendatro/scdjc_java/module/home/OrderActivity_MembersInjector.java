/*
 * Gives an OrderActivity a PuberDetailPresenter for Dagger. create wraps the provider, and
 * injectMembers throws NullPointerException for a null activity, otherwise delegating to
 * BaseActivityMembersInjector.injectActivity with that provider.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.presenter.PuberDetailPresenter;
import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  private final Provider<PuberDetailPresenter> presenterProvider;

  public OrderActivity_MembersInjector(Provider<PuberDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderActivity> create(
      Provider<PuberDetailPresenter> presenterProvider) {
    return new OrderActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This is the same activity helper the other screens use, here typed by the
    // PuberDetailPresenter provider.
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
