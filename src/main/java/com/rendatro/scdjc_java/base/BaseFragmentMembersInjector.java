/*
 * Fills the presenter field of a BaseMvpFragment from a javax.inject Provider, acting as a Dagger
 * MembersInjector, and each injection calls provider.get() again. The static overload needs no
 * injector instance.
 */
package com.rendatro.scdjc_java.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<T extends MvpContract.Presenter> implements MembersInjector {
  private Provider<T> provider;

  public BaseFragmentMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The unchecked cast lets null through, which injectFragment turns into a NullPointerException
    // with its own message.
    injectFragment((BaseMvpFragment<T>) instance);
  }

  public void injectFragment(BaseMvpFragment<T> fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.presenter = provider.get();
  }

  public static <T extends MvpContract.Presenter>void injectFragment(BaseMvpFragment<T> fragment, Provider<T> provider) {
    fragment.presenter = provider.get();
  }
}
