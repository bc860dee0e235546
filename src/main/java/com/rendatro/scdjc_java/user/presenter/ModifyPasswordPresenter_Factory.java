/*
 * Dagger factory for ModifyPasswordPresenter. get delegates to newInstance, which constructs the
 * presenter with a helper from the provider and applies the members injector before returning it.
 * Each get creates a new presenter.
 */
package com.rendatro.scdjc_java.user.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ModifyPasswordPresenter_Factory implements Factory<ModifyPasswordPresenter> {
  private final MembersInjector<ModifyPasswordPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  @Override
  public ModifyPasswordPresenter get() {
    return newInstance();
  }

  public ModifyPasswordPresenter_Factory(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // These asserts do nothing unless assertions are enabled, so null arguments can otherwise be
    // stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  public ModifyPasswordPresenter newInstance() {
    return MembersInjectors.injectMembers(
        membersInjector, new ModifyPasswordPresenter(retrofitHelperProvider.get()));
  }

  /**
   * Static creator that wraps the providers without calling them.
   */
  public static Factory<ModifyPasswordPresenter> create(
      MembersInjector<ModifyPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ModifyPasswordPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
