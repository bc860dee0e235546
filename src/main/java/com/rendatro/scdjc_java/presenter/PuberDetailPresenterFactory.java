/*
 * Creates PuberDetailPresenter for Dagger. Each get call builds a new presenter with a
 * RetrofitHelper from helperProvider. It then lets membersInjector fill its injected members
 * before returning it. The static create method is equivalent to calling the constructor with the
 * same membersInjector and helperProvider.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PuberDetailPresenterFactory
    implements Factory<PuberDetailPresenter> {
  private final MembersInjector<PuberDetailPresenter> membersInjector;

  private final Provider<RetrofitHelper> helperProvider;

  public PuberDetailPresenterFactory(
      MembersInjector<PuberDetailPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    // These asserts check for null only when assertions are enabled; otherwise the fields can hold
    // null until get uses them.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public PuberDetailPresenter get() {
    // A helper is requested from the provider on each call, so whether presenters share one
    // depends on the provider's scope.
    return MembersInjectors.injectMembers(
        membersInjector, new PuberDetailPresenter(helperProvider.get()));
  }

  public static Factory<PuberDetailPresenter> create(
      MembersInjector<PuberDetailPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    return new PuberDetailPresenterFactory(
        membersInjector, helperProvider);
  }
}
