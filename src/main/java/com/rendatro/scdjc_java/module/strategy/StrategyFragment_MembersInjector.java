/*
 * Injects StrategyFragment by handing it, together with the StrategyListPresenter provider, to the
 * shared BaseFragmentMembersInjector.
 */
package com.rendatro.scdjc_java.module.strategy;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.strategy.presenter.StrategyListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a StrategyFragment its presenter from the provider through BaseFragmentMembersInjector.
 */
public final class StrategyFragment_MembersInjector implements MembersInjector<StrategyFragment> {
  /**
   * Kept as the provider itself, not a presenter. What is taken from it, and when, is left to
   * BaseFragmentMembersInjector.
   */
  private final Provider<StrategyListPresenter> presenterProvider;

  public StrategyFragment_MembersInjector(Provider<StrategyListPresenter> presenterProvider) {
    // This is a Java assert, so it is checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that returns a new injector around the given provider on every call.
   */
  public static MembersInjector<StrategyFragment> create(Provider<StrategyListPresenter> presenterProvider) {
    return new StrategyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StrategyFragment instance) {
    // A null fragment fails at once with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All field assignment for the fragment happens in this shared helper. This class adds only
    // the null check.
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
