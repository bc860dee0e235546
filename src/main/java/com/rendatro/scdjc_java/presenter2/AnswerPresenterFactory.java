/*
 * Hands out AnswerPresenter objects via Dagger. Each get builds one around a fresh lookup from the
 * RetrofitHelper provider and then applies the members injector. Whether the helper itself is
 * shared depends on that provider's binding.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerPresenterFactory implements Factory<AnswerPresenter> {
  private final MembersInjector<AnswerPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public AnswerPresenterFactory(
      MembersInjector<AnswerPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public AnswerPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AnswerPresenter(retrofitHelperProvider.get()));
  }

  /**
   * create only wraps the constructor, so it runs the same assertion checks.
   */
  public static Factory<AnswerPresenter> create(
      MembersInjector<AnswerPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new AnswerPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
