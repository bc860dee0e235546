/*
 * Dagger factory for ResetPasswordPresenter. get forwards to newInstance, which builds the
 * presenter around a helper from the provider and runs the members injector on it before
 * returning. Each get returns a separate presenter.
 */
package com.rendatro.scdjc_java.user.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public ResetPasswordPresenter get() {
    return newInstance();
  }

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // Asserts are active only when the JVM enables assertions.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public ResetPasswordPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new ResetPasswordPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Wraps both providers in a new factory; they are not called until get.
   */
  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ResetPasswordPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
