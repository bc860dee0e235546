/*
 * Dagger factory that constructs a new HistorySubscribePresenter on each get() from the provider's
 * RetrofitHelper, then lets the members injector fill that instance before it is returned.
 */
package com.rendatro.scdjc_java.subscribe;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistorySubscribePresenterFactory implements Factory<HistorySubscribePresenter> {
    private final MembersInjector<HistorySubscribePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public HistorySubscribePresenterFactory(
            MembersInjector<HistorySubscribePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // Only enforced with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException when get() is called.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public HistorySubscribePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new HistorySubscribePresenter(retrofitHelperProvider.get()));
    }

    /**
     * Static entry point that returns the same factory the constructor would build.
     */
    public static Factory<HistorySubscribePresenter> create(
            MembersInjector<HistorySubscribePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new HistorySubscribePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
