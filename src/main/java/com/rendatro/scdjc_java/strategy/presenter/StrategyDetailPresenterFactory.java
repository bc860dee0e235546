/*
 * Builds StrategyDetailPresenter instances for Dagger: each get or newInstance constructs a
 * presenter with a RetrofitHelper from the provider and then runs the members injector on it.
 */
package com.rendatro.scdjc_java.strategy.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StrategyDetailPresenterFactory implements Factory {
    private final MembersInjector<StrategyDetailPresenter> presenterMembersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public StrategyDetailPresenterFactory(
            final MembersInjector<StrategyDetailPresenter> presenterMembersInjector,
            final Provider<RetrofitHelper> retrofitHelperProvider) {
        // Java asserts run only with assertions enabled; otherwise null arguments pass unchecked.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public Object get() {
        // No caching: every get returns a newly constructed presenter.
        return newInstance();
    }

    /**
     * Static entry point equivalent to the constructor.
     */
    public static Factory<StrategyDetailPresenter> create(
            final MembersInjector<StrategyDetailPresenter> presenterMembersInjector,
            final Provider<RetrofitHelper> retrofitHelperProvider) {
        return new StrategyDetailPresenterFactory(presenterMembersInjector, retrofitHelperProvider);
    }

    public StrategyDetailPresenter newInstance() {
        // The provider is asked for a helper again on each call.
        return MembersInjectors.injectMembers(presenterMembersInjector, new StrategyDetailPresenter(retrofitHelperProvider.get()));
    }
}
