/*
 * Injects the history fragment's presenter. injectMembers rejects a null fragment with a
 * NullPointerException; otherwise it passes the fragment and the presenter provider to
 * BaseFragmentMembersInjector.injectFragment. The provider is fixed at construction, and create is
 * a static factory for the same constructor.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.subscribe.HistorySubscribePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistorySubscribeFragment_MembersInjector implements MembersInjector<HistorySubscribeFragment> {
  private final Provider<HistorySubscribePresenter> presenterProvider;

  public HistorySubscribeFragment_MembersInjector(Provider<HistorySubscribePresenter> presenterProvider) {
    // This null check runs only when Java assertions are enabled; otherwise a null provider is
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HistorySubscribeFragment> create(Provider<HistorySubscribePresenter> presenterProvider) {
    return new HistorySubscribeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HistorySubscribeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
