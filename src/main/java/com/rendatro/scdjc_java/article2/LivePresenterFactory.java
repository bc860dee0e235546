/*
 * Dagger factory that creates a new LivePresenter on each get() with a RetrofitHelper from the
 * provider, then applies the members injector to that instance before returning it.
 */
package com.rendatro.scdjc_java.article2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LivePresenterFactory implements Factory<LivePresenter> {
  private final MembersInjector<LivePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LivePresenterFactory(
      MembersInjector<LivePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only when assertions are enabled; a null provider would otherwise fail with a
    // NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LivePresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new LivePresenter(retrofitHelperProvider.get()));
  }

  public static Factory<LivePresenter> create(
      MembersInjector<LivePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LivePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
