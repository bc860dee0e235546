/*
 * Dagger members injector for FeedFragment. It passes the fragment and the presenter provider,
 * stored under the name activityProvider, to BaseFragmentMembersInjector. FeedFragment triggers it
 * through buildComponent().inject(this) in initParams.
 */
package com.rendatro.scdjc_java.module.feed;

import com.rendatro.scdjc_java.mvp.presenter.feed.FeedListPresenter;
import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedFragmentMembersInjector implements MembersInjector<FeedFragment> {
  private final Provider<FeedListPresenter> activityProvider;

  public FeedFragmentMembersInjector(Provider<FeedListPresenter> activityProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<FeedFragment> create(Provider<FeedListPresenter> activityProvider) {
    return new FeedFragmentMembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(FeedFragment instance) {
    // Rejects a null fragment at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, activityProvider);
  }
}
