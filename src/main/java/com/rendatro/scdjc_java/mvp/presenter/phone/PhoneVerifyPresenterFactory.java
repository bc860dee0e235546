/*
 * Dagger factory for PhoneVerifyPresenter. It constructs the presenter with a RetrofitHelper from
 * the provider, then applies member injection through the MembersInjector before returning it.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies PhoneVerifyPresenter for injection. Each get() call builds a new presenter from the
 * provided RetrofitHelper; no instance is reused.
 */
public final class PhoneVerifyPresenterFactory implements Factory<PhoneVerifyPresenter> {
  /**
   * Injects any fields or methods the presenter declares, after construction.
   */
  private final dagger.MembersInjector<PhoneVerifyPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Both null checks are asserts and run only with assertions enabled. Otherwise a null provider
   * is stored, and get() later throws NullPointerException.
   */
  public PhoneVerifyPresenterFactory(
      dagger.MembersInjector<PhoneVerifyPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PhoneVerifyPresenter get() {  
    // The provider is queried on every call, so whether presenters share a RetrofitHelper depends
    // on it.
    return MembersInjectors.injectMembers(
        membersInjector, new PhoneVerifyPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static entry point accepting the same arguments as the constructor.
   */
  public static Factory<PhoneVerifyPresenter> create(
      dagger.MembersInjector<PhoneVerifyPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new PhoneVerifyPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
