/*
 * Dagger factory for SubmitInfoPresenter. It builds the presenter with a RetrofitHelper from its
 * provider, then runs the MembersInjector over it before handing it back.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.Factory;

/**
 * Supplies SubmitInfoPresenter for injection. Every get() call creates a new presenter around the
 * provided RetrofitHelper, and none is kept here.
 */
public final class SubmitInfoPresenterFactory implements Factory<SubmitInfoPresenter> {
  /**
   * Applies the presenter's declared field or method injection once it is built.
   */
  private final dagger.MembersInjector<SubmitInfoPresenter> membersInjector;

  private final javax.inject.Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Each argument is checked just before it is stored. The checks are asserts, so with assertions
   * disabled a null provider is kept and get() throws NullPointerException.
   */
  public SubmitInfoPresenterFactory(
      dagger.MembersInjector<SubmitInfoPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public SubmitInfoPresenter get() {  
    // A RetrofitHelper is fetched from the provider on each call, so sharing depends on how that
    // provider is bound.
    return MembersInjectors.injectMembers(
        membersInjector, new SubmitInfoPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static creation method with the same parameters as the constructor.
   */
  public static Factory<SubmitInfoPresenter> create(
      dagger.MembersInjector<SubmitInfoPresenter> membersInjector, 
      javax.inject.Provider<RetrofitHelper> retrofitHelperProvider) {  
    return new SubmitInfoPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
