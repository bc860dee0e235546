/*
 * Injects the presenter into MySubscribeFragment by handing the instance and the stored provider
 * to BaseFragmentMembersInjector.injectFragment. A null instance is rejected first with a
 * NullPointerException. create is a static factory equivalent to the constructor.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.subscribe.MySubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscribeFragment_MembersInjector implements MembersInjector<MySubscribeFragment> {
  private final Provider<MySubscribePresenter> presenterProvider;

  public MySubscribeFragment_MembersInjector(Provider<MySubscribePresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MySubscribeFragment> create(Provider<MySubscribePresenter> presenterProvider) {
    return new MySubscribeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MySubscribeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
