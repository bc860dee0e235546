/*
 * Dagger factory for StrategyListPresenter: get and newInstance both construct a presenter from
 * the provider's RetrofitHelper and pass it through the members injector before returning it.
 */
package com.rendatro.scdjc_java.strategy.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StrategyListPresenterFactory implements Factory {
    private final MembersInjector<StrategyListPresenter> presenterMembersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public StrategyListPresenterFactory(
            final MembersInjector<StrategyListPresenter> presenterMembersInjector,
            final Provider<RetrofitHelper> retrofitHelperProvider) {
        // These asserts are active only when the JVM runs with assertions enabled.
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public Object get() {
        // Delegates to newInstance, so callers never share a presenter through this factory.
        return newInstance();
    }

    /**
     * Static counterpart of the constructor, returning the factory typed for
     * StrategyListPresenter.
     */
    public static Factory<StrategyListPresenter> create(
            final MembersInjector<StrategyListPresenter> presenterMembersInjector,
            final Provider<RetrofitHelper> retrofitHelperProvider) {
        return new StrategyListPresenterFactory(presenterMembersInjector, retrofitHelperProvider);
    }

    public StrategyListPresenter newInstance() {
        // Constructor arguments come first and member injection second, so injected fields are set
        // after the constructor has run.
        return MembersInjectors.injectMembers(presenterMembersInjector,
                new StrategyListPresenter(retrofitHelperProvider.get()));
    }
}
