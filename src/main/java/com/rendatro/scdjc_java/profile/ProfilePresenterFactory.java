/*
 * Dagger factory that makes a new ProfilePresenter on each get() from the provider's
 * RetrofitHelper and runs the members injector on it before returning.
 */
package com.rendatro.scdjc_java.profile;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ProfilePresenterFactory(
            MembersInjector<ProfilePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // These hold only when assertions are enabled; a null provider would otherwise fail at
        // get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ProfilePresenter get() {
        // Works because this factory shares ProfilePresenter's package and can reach its
        // package-private constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new ProfilePresenter(retrofitHelperProvider.get()));
    }

    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ProfilePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
