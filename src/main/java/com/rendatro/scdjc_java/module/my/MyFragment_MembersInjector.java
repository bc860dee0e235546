/*
 * Injects a MyFragment with a UserPresenter source. The Provider<UserPresenter> is stored once in
 * a final field, and each injectMembers call checks the fragment for null and then delegates to
 * BaseFragmentMembersInjector.injectFragment.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.presenter2.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<UserPresenter> provider;

  public MyFragment_MembersInjector(Provider<UserPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<MyFragment> create(Provider<UserPresenter> provider) {
    return new MyFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(MyFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, provider);
  }
}
