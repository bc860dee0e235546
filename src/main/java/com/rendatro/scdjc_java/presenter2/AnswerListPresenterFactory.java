/*
 * Supplies AnswerListPresenter instances through Dagger's Factory interface. get asks the provider
 * for a RetrofitHelper, builds the presenter with it and applies the members injector before
 * handing it back. A new presenter is made on every call.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerListPresenterFactory implements Factory<AnswerListPresenter> {
  private final MembersInjector<AnswerListPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AnswerListPresenterFactory(
      MembersInjector<AnswerListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AnswerListPresenter get() {
    // The constructor runs before member injection, so injected members are not yet set while the
    // constructor body executes.
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerListPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<AnswerListPresenter> create(
      MembersInjector<AnswerListPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AnswerListPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
