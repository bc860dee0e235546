/*
 * Injects a ModifyPasswordActivity by handing it, together with the ModifyPasswordPresenter
 * provider kept in this object, to BaseActivityMembersInjector.injectActivity; create is a static
 * factory for the same injector.
 */
package com.rendatro.scdjc_java.module.login;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.user.presenter.ModifyPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordActivity_MembersInjector implements MembersInjector<ModifyPasswordActivity> {
  private final Provider<ModifyPasswordPresenter> presenterProvider;

  public ModifyPasswordActivity_MembersInjector(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    // Runs only when assertions are enabled, so without them a null provider is accepted and
    // stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ModifyPasswordActivity> create(
      Provider<ModifyPasswordPresenter> presenterProvider) {
    return new ModifyPasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordActivity instance) {
    // Rejects a null activity before delegating to the shared injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
