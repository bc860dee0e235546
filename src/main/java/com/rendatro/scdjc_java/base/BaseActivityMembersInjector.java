/*
 * Sets a BaseActivity's presenter field from a javax.inject Provider, serving as a Dagger
 * MembersInjector. Every injection calls provider.get() anew, so whether activities share a
 * presenter depends on the provider.
 */
package com.rendatro.scdjc_java.base;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<T extends MvpContract.Presenter> implements MembersInjector {
  private Provider<T> provider;

  public BaseActivityMembersInjector(Provider<T> provider) {
    this.provider = provider;
  }

  @Override
  public void injectMembers(Object instance) {
    // A null argument passes this cast and is then rejected by the check in injectActivity.
    injectActivity((BaseActivity<T>) instance);
  }

  public void injectActivity(BaseActivity<T> activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.presenter = provider.get();
  }

  public static <T extends MvpContract.Presenter>
      void injectActivity(BaseActivity<T> activity, Provider<T> provider) {
    activity.presenter = provider.get();
  }

}
