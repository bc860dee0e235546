/*
 * Produces CollectPresenter instances for Dagger by building each with a RetrofitHelper from the
 * provider and then letting the members injector fill in the rest. No presenter is kept, so two
 * get calls yield two objects.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CollectPresenterFactory implements Factory<CollectPresenter> {
  private final MembersInjector<CollectPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public CollectPresenterFactory(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public CollectPresenter get() {
    // injectMembers returns the same presenter it was given, after injection, and that is what get
    // hands back.
    return MembersInjectors.injectMembers(
        membersInjector, new CollectPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<CollectPresenter> create(
      MembersInjector<CollectPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new CollectPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
