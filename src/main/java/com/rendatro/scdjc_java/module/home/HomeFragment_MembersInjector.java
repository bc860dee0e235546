/*
 * Supplies a HomeFragment with its MainPresenter for Dagger. create wraps the presenter provider,
 * and injectMembers rejects a null fragment before passing the fragment and provider to the shared
 * BaseFragmentMembersInjector.injectFragment helper.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.presenter.MainPresenter;
import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MainPresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<MainPresenter> presenterProvider) {
    // This rejects a null provider only when Java assertions are enabled; otherwise the null is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<MainPresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
