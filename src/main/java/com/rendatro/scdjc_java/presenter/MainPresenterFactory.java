/*
 * Supplies MainPresenter to Dagger. Each get call creates a new presenter around a RetrofitHelper
 * from helperProvider. It then runs membersInjector on the presenter before returning it. create
 * is a static shortcut for the constructor.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<RetrofitHelper> helperProvider;

  public MainPresenterFactory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    // These checks apply only with assertions enabled; otherwise nulls are accepted and fail on
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MainPresenter get() {
    // Each call gets the helper from the provider again, so helper sharing follows the provider's
    // scope.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(helperProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    return new MainPresenterFactory(membersInjector, helperProvider);
  }
}
