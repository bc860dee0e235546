/*
 * Dagger factory for RegisterPresenter. get calls newInstance, which takes a RetrofitHelper from
 * the provider, builds the presenter and runs the members injector on it before returning. A new
 * presenter comes from each get.
 */
package com.rendatro.scdjc_java.user.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public RegisterPresenter get() {
    return newInstance();
  }

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Checked only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public RegisterPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new RegisterPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Builds a factory around the two providers, which are called later, on get.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new RegisterPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
