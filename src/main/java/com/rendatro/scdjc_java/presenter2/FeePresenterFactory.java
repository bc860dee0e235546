/*
 * Creates FeePresenter instances for Dagger by building each with a RetrofitHelper from the
 * provider and then running the members injector on it. Each get call returns a new presenter.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeePresenterFactory implements Factory<FeePresenter> {
  private final MembersInjector<FeePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public FeePresenterFactory(
      MembersInjector<FeePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Active only with assertions enabled. Without them, a null provider surfaces as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new FeePresenter(retrofitHelperProvider.get()));
  }

  public static Factory<FeePresenter> create(
      MembersInjector<FeePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new FeePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
