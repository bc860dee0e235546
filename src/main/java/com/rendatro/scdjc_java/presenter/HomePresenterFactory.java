/*
 * Dagger factory for HomePresenter. Each get call creates a new presenter around a RetrofitHelper
 * taken from helperProvider. It then passes the presenter through membersInjector and returns it.
 * The static create method only calls the constructor with the same two dependencies.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<RetrofitHelper> helperProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    // These asserts take effect only when assertions are enabled at runtime; otherwise a null is
    // not rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public HomePresenter get() {
    // The helper provider is queried on every call, so sharing a helper across presenters depends
    // on the provider's scope.
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(helperProvider.get()));
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    return new HomePresenterFactory(membersInjector, helperProvider);
  }
}
