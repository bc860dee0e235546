/*
 * Dagger factory for EmptyPresenter. It builds the presenter from a provided RetrofitHelper, then
 * passes it through the MembersInjector before returning it.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies EmptyPresenter for injection. Each get() call constructs a new presenter with the
 * provided RetrofitHelper, and nothing is cached.
 */
public final class EmptyPresenterFactory implements Factory<EmptyPresenter> {
  /**
   * Runs any member injection on the presenter after it has been constructed.
   */
  private final dagger.MembersInjector<EmptyPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Null arguments are caught only when assertions are enabled. Otherwise a null provider is kept,
   * and get() fails with NullPointerException.
   */
  public EmptyPresenterFactory(
      dagger.MembersInjector<EmptyPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EmptyPresenter get() {  
    // A RetrofitHelper is requested from the provider each time, so any sharing between presenters
    // depends on that provider.
    return MembersInjectors.injectMembers(
        membersInjector, new EmptyPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static creation method mirroring the constructor's two arguments.
   */
  public static Factory<EmptyPresenter> create(
      dagger.MembersInjector<EmptyPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new EmptyPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
