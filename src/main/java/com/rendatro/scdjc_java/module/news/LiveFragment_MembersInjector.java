package com.rendatro.scdjc_java.module.news;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.article2.LivePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a LiveFragment its presenter from the provider through BaseFragmentMembersInjector.
 */
public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<LivePresenter> presenterProvider;

  public LiveFragment_MembersInjector(Provider<LivePresenter> presenterProvider) {
    // This is a Java assert, so it is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveFragment> create(Provider<LivePresenter> presenterProvider) {
    return new LiveFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // A null fragment fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
