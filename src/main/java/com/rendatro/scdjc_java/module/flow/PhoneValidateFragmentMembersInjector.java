/*
 * Injects a PhoneValidateFragment by passing it, with a PhoneVerifyPresenter provider, to the
 * shared BaseFragmentMembersInjector.injectFragment helper after refusing a null target; create
 * wraps the constructor for callers that expect a MembersInjector.
 */
package com.rendatro.scdjc_java.module.flow;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.mvp.presenter.phone.PhoneVerifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneValidateFragmentMembersInjector implements MembersInjector<PhoneValidateFragment> {
  private final Provider<PhoneVerifyPresenter> presenterProvider;

  public PhoneValidateFragmentMembersInjector(Provider<PhoneVerifyPresenter> presenterProvider) {
    // This check runs only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneValidateFragment> create(
      Provider<PhoneVerifyPresenter> presenterProvider) {
    return new PhoneValidateFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneValidateFragment instance) {
    // Throwing here keeps injectFragment from ever receiving a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
