package com.rendatro.scdjc_java.module.login;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.user.presenter.ResetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ResetPasswordActivity's presenter via BaseActivityMembersInjector, taken from
 * presenterProvider.
 */
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<ResetPasswordPresenter> presenterProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<ResetPasswordPresenter> presenterProvider) {
    // Effective only with assertions enabled. Otherwise a null provider is accepted.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<ResetPasswordPresenter> presenterProvider) {
    return new ResetPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // A null activity throws NullPointerException here, before delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
