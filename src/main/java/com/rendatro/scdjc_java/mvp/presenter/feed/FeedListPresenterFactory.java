package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies FeedListPresenter for injection. Every b() call builds a new presenter from the
 * provided RetrofitHelper; no instance is kept.
 */
public final class FeedListPresenterFactory implements b<FeedListPresenter> {
  private final dagger.a<FeedListPresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * The null checks are plain asserts, so they fire only when the JVM runs with -ea.
   */
  public FeedListPresenterFactory(
      dagger.a<FeedListPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedListPresenter b() {  
    return MembersInjectors.a(
        membersInjector, new FeedListPresenter(retrofitHelperProvider.b()));
  }

  public static b<FeedListPresenter> create(
      dagger.a<FeedListPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new FeedListPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
