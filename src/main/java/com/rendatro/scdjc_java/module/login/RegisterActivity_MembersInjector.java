/*
 * Injects a RegisterActivity by passing it, with the RegisterPresenter provider held here, to
 * BaseActivityMembersInjector.injectActivity; create is a static factory returning the same
 * injector.
 */
package com.rendatro.scdjc_java.module.login;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.user.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    // Effective only with assertions enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // A null activity is rejected before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
