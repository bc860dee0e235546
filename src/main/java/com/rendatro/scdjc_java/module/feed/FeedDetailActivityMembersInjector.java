/*
 * Dagger members injector for FeedDetailActivity. It hands the activity and the presenter provider
 * to BaseActivityMembersInjector, which fills the presenter. The component calls it through
 * inject(this) in initWindow.
 */
package com.rendatro.scdjc_java.module.feed;

import com.rendatro.scdjc_java.mvp.presenter.feed.FeedDetailPresenter;
import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDetailActivityMembersInjector implements MembersInjector<FeedDetailActivity> {
  private final Provider<FeedDetailPresenter> presenterProvider;

  public FeedDetailActivityMembersInjector(Provider<FeedDetailPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedDetailActivity> create(Provider<FeedDetailPresenter> presenterProvider) {
    return new FeedDetailActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FeedDetailActivity instance) {
    // A null activity fails at once with a NullPointerException instead of later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
