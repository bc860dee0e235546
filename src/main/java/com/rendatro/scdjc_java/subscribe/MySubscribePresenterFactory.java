/*
 * Dagger factory that builds a new MySubscribePresenter on each get() with the provider's
 * RetrofitHelper, then runs the members injector on it before returning it.
 */
package com.rendatro.scdjc_java.subscribe;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MySubscribePresenterFactory implements Factory<MySubscribePresenter> {
    private final MembersInjector<MySubscribePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public MySubscribePresenterFactory(
            MembersInjector<MySubscribePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // Checked only when assertions are enabled; a null provider would otherwise fail with a
        // NullPointerException at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public MySubscribePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MySubscribePresenter(retrofitHelperProvider.get()));
    }

    /**
     * Static shortcut that returns the same factory the constructor would build.
     */
    public static Factory<MySubscribePresenter> create(
            MembersInjector<MySubscribePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new MySubscribePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
