package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies PhoneVerifyPresenter for injection. Each b() call builds a new presenter from the
 * provided RetrofitHelper; no instance is reused.
 */
public final class PhoneVerifyPresenterFactory implements b<PhoneVerifyPresenter> {
  private final dagger.a<PhoneVerifyPresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * These asserts are checked only with -ea enabled. Without it, null arguments are stored
   * unchecked.
   */
  public PhoneVerifyPresenterFactory(
      dagger.a<PhoneVerifyPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PhoneVerifyPresenter b() {  
    return MembersInjectors.a(
        membersInjector, new PhoneVerifyPresenter(retrofitHelperProvider.b()));
  }

  public static b<PhoneVerifyPresenter> create(
      dagger.a<PhoneVerifyPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new PhoneVerifyPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
