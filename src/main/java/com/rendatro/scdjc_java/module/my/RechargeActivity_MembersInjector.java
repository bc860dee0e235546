/*
 * Injects a RechargeActivity using a Provider<AliPayPresenter>. Construction, directly or via
 * create, stores the provider, and injectMembers null-checks the activity and then delegates both
 * to BaseActivityMembersInjector.injectActivity.
 */
package com.rendatro.scdjc_java.module.my;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.presenter2.AliPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<AliPayPresenter> provider;

  public RechargeActivity_MembersInjector(Provider<AliPayPresenter> provider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is kept as is.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RechargeActivity> create(Provider<AliPayPresenter> provider) {
    return new RechargeActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, provider);
  }
}
