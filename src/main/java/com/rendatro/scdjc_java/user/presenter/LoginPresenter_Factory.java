/*
 * Dagger factory for LoginPresenter. get goes through newInstance, which builds the presenter
 * around a RetrofitHelper from the provider and runs the members injector on it before returning.
 * Every get returns a new presenter.
 */
package com.rendatro.scdjc_java.user.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public LoginPresenter get() {
    return newInstance();
  }

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Enforced only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public LoginPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new LoginPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Returns a factory holding both providers; nothing is created until get is called.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LoginPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
