package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies SubmitInfoPresenter for injection. Every b() call creates a new presenter around the
 * provided RetrofitHelper, and none is kept here.
 */
public final class SubmitInfoPresenterFactory implements b<SubmitInfoPresenter> {
  private final dagger.a<SubmitInfoPresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * Both null checks are plain asserts, so they are evaluated only when the JVM runs with -ea.
   */
  public SubmitInfoPresenterFactory(
      dagger.a<SubmitInfoPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SubmitInfoPresenter b() {  
    return MembersInjectors.a(
        membersInjector, new SubmitInfoPresenter(retrofitHelperProvider.b()));
  }

  public static b<SubmitInfoPresenter> create(
      dagger.a<SubmitInfoPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new SubmitInfoPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
