/*
 * Dagger factory for RealTimePresenter. It constructs the presenter with a RetrofitHelper from its
 * provider, then applies the MembersInjector to it before handing it out.
 */
package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies RealTimePresenter for injection. Each get() call constructs a fresh presenter with the
 * provided RetrofitHelper; nothing is cached.
 */
public final class RealTimePresenterFactory implements Factory<RealTimePresenter> {
  /**
   * Performs any field or method injection the presenter declares, after construction.
   */
  private final dagger.MembersInjector<RealTimePresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The null checks are asserts, so they run only with assertions enabled. Without them, a null
   * provider is stored and get() throws NullPointerException.
   */
  public RealTimePresenterFactory(
      dagger.MembersInjector<RealTimePresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RealTimePresenter get() {  
    return MembersInjectors.injectMembers(
        membersInjector, new RealTimePresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static factory method taking the same arguments as the constructor.
   */
  public static Factory<RealTimePresenter> create(
      dagger.MembersInjector<RealTimePresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new RealTimePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
