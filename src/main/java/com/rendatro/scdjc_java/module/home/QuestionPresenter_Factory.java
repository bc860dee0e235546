/*
 * Builds QuestionPresenter instances for Dagger. Each get call constructs a new presenter from the
 * RetrofitHelper the provider returns, then runs the members injector on it and returns it.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  /**
   * The injector is applied after construction to fill any injected members of the presenter.
   */
  private final MembersInjector<QuestionPresenter> memberInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public QuestionPresenter_Factory(
      MembersInjector<QuestionPresenter> memberInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    assert memberInjector != null;
    this.memberInjector = memberInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public QuestionPresenter get() {
    // Construction comes first so the injector works on a complete object.
    return MembersInjectors.injectMembers(
        memberInjector,
        new QuestionPresenter(retrofitHelperProvider.get()));
  }

  public static Factory<QuestionPresenter> create(
      MembersInjector<QuestionPresenter> memberInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new QuestionPresenter_Factory(memberInjector, retrofitHelperProvider);
  }
}
