/*
 * Dagger factory that builds SystemNewsPresenter: get forwards to newInstance, which constructs
 * the presenter with a helper from the provider. It then passes the presenter through the members
 * injector and returns it, producing a new presenter on every get.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SystemNewsPresenter_Factory implements Factory<SystemNewsPresenter> {
    private final MembersInjector<SystemNewsPresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    @Override
    public SystemNewsPresenter get() {
        return newInstance();
    }

    public SystemNewsPresenter_Factory(
            MembersInjector<SystemNewsPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        // Asserts check the arguments only when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    public SystemNewsPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new SystemNewsPresenter(retrofitHelperProvider.get()));
    }

    /**
     * Creates a factory around the given providers; they are used lazily, on each get.
     */
    public static Factory<SystemNewsPresenter> create(
            MembersInjector<SystemNewsPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new SystemNewsPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
