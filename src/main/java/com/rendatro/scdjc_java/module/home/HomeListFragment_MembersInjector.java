/*
 * Supplies a HomeListFragment with its HomePresenter for Dagger. create builds the injector around
 * a presenter provider, and injectMembers throws on a null fragment before handing the fragment
 * and provider to BaseFragmentMembersInjector.injectFragment.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeListFragment_MembersInjector implements MembersInjector<HomeListFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeListFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    // The null check runs only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeListFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new HomeListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
