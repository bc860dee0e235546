/*
 * Dagger members injector for RealTimeFragment. It hands the fragment and the presenter provider
 * to BaseFragmentMembersInjector. RealTimeFragment triggers it through
 * buildComponent().inject(this) in initParams.
 */
package com.rendatro.scdjc_java.module.feed;

import com.rendatro.scdjc_java.mvp.presenter.feed.RealTimePresenter;
import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealTimeFragmentMembersInjector implements MembersInjector<RealTimeFragment> {
  private final Provider<RealTimePresenter> presenterProvider;

  public RealTimeFragmentMembersInjector(Provider<RealTimePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; otherwise a null provider is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RealTimeFragment> create(Provider<RealTimePresenter> presenterProvider) {
    return new RealTimeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RealTimeFragment instance) {
    // Rejects a null fragment at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
