/*
 * Injects a RiskTestFragment by passing it and an EmptyPresenter provider to
 * BaseFragmentMembersInjector.injectFragment, after rejecting a null fragment.
 */
package com.rendatro.scdjc_java.module.flow;

import com.rendatro.scdjc_java.mvp.presenter.phone.EmptyPresenter;
import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RiskTestFragmentMembersInjector implements MembersInjector<RiskTestFragment> {
  private final Provider<EmptyPresenter> presenterProvider;

  public RiskTestFragmentMembersInjector(Provider<EmptyPresenter> presenterProvider) {
    // This check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RiskTestFragment> create(Provider<EmptyPresenter> presenterProvider) {
    return new RiskTestFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RiskTestFragment instance) {
    // A null fragment never reaches injectFragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
