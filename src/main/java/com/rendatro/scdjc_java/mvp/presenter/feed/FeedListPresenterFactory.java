package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies FeedListPresenter for injection. Every get() call builds a new presenter from the
 * provided RetrofitHelper; no instance is kept.
 */
public final class FeedListPresenterFactory implements Factory<FeedListPresenter> {
  private final dagger.MembersInjector<FeedListPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The null checks are plain asserts, so they fire only when the JVM runs with -ea.
   */
  public FeedListPresenterFactory(
      dagger.MembersInjector<FeedListPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedListPresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new FeedListPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<FeedListPresenter> create(
      dagger.MembersInjector<FeedListPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new FeedListPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
