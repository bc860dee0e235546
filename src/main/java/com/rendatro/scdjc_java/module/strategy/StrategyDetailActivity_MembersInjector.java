/*
 * Injects a StrategyDetailActivity's members for Dagger by passing the activity and the presenter
 * provider to BaseActivityMembersInjector.injectActivity. create only wraps the constructor, and
 * injectMembers rejects a null instance with a NullPointerException before any injection runs.
 */
package com.rendatro.scdjc_java.module.strategy;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.strategy.presenter.StrategyDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class StrategyDetailActivity_MembersInjector implements MembersInjector<StrategyDetailActivity> {
  private final Provider<StrategyDetailPresenter> presenterProvider;

  public StrategyDetailActivity_MembersInjector(Provider<StrategyDetailPresenter> presenterProvider) {
    // A Java assert, which is checked only when assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StrategyDetailActivity> create(Provider<StrategyDetailPresenter> presenterProvider) {
    return new StrategyDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StrategyDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
