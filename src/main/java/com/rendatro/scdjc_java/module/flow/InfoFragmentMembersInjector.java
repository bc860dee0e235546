/*
 * Injects an InfoFragment by handing it and a SubmitInfoPresenter provider to
 * BaseFragmentMembersInjector.injectFragment, after rejecting a null fragment; create is a static
 * shortcut for the constructor.
 */
package com.rendatro.scdjc_java.module.flow;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.mvp.presenter.phone.SubmitInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InfoFragmentMembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<SubmitInfoPresenter> presenterProvider;

  public InfoFragmentMembersInjector(Provider<SubmitInfoPresenter> presenterProvider) {
    // This check runs only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(Provider<SubmitInfoPresenter> presenterProvider) {
    return new InfoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // A null fragment fails here, so injectFragment never receives one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
