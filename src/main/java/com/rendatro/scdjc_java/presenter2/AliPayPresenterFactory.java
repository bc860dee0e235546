/*
 * Creates AliPayPresenter objects for Dagger. Each one gets a RetrofitHelper taken from the
 * provider, and then the members injector runs on it. Nothing is cached, so every get call returns
 * a new presenter.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AliPayPresenterFactory implements Factory<AliPayPresenter> {
  private final MembersInjector<AliPayPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AliPayPresenterFactory(
      MembersInjector<AliPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These null checks act only when the JVM runs with assertions enabled. Otherwise a null
    // argument is stored and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AliPayPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AliPayPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<AliPayPresenter> create(
      MembersInjector<AliPayPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AliPayPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
