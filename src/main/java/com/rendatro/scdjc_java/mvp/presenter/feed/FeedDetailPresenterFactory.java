/*
 * Dagger factory for FeedDetailPresenter. It builds the presenter by constructor injection, then
 * runs the supplied MembersInjector over it before returning it.
 */
package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies FeedDetailPresenter for injection. Each get() call constructs a new presenter around the
 * provided RetrofitHelper; nothing is cached here.
 */
public final class FeedDetailPresenterFactory implements Factory<FeedDetailPresenter> {
  /**
   * Applies any injected fields or methods of the presenter after it is constructed.
   */
  private final dagger.MembersInjector<FeedDetailPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The asserts reject nulls only when assertions are enabled. Otherwise a null provider is
   * stored, and get() throws NullPointerException.
   */
  public FeedDetailPresenterFactory(
      dagger.MembersInjector<FeedDetailPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedDetailPresenter get() {  
    // The RetrofitHelper is taken from the provider on each call, so the provider decides whether
    // presenters share one.
    return MembersInjectors.injectMembers(
        membersInjector, new FeedDetailPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static entry point taking the same two arguments as the constructor.
   */
  public static Factory<FeedDetailPresenter> create(
      dagger.MembersInjector<FeedDetailPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new FeedDetailPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
