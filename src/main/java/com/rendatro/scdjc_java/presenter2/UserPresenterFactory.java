/*
 * Builds UserPresenter objects for Dagger. get fetches a RetrofitHelper from the provider, builds
 * the presenter with it and applies the members injector before returning it. The static create
 * method only calls the constructor.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public UserPresenterFactory(
      MembersInjector<UserPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public UserPresenter get() {
    // A new presenter is made on every call, so state kept by one presenter is never shared with
    // another get result.
    return MembersInjectors.injectMembers(
        membersInjector, new UserPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new UserPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
