/*
 * Injects a LoginActivity by passing it, along with the LoginPresenter provider held here, to
 * BaseActivityMembersInjector.injectActivity; create is a static factory that builds the same
 * injector.
 */
package com.rendatro.scdjc_java.module.login;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.user.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
