/*
 * Dagger factory for ReceiveCommentPresenter. get calls newInstance, which takes a RetrofitHelper
 * from its provider, passes it to the presenter constructor and applies the members injector to
 * the new object before returning it. A call to get therefore never reuses an earlier presenter.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ReceiveCommentPresenter_Factory implements Factory<ReceiveCommentPresenter> {
    private final MembersInjector<ReceiveCommentPresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    @Override
    public ReceiveCommentPresenter get() {
        return newInstance();
    }

    public ReceiveCommentPresenter_Factory(
            MembersInjector<ReceiveCommentPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        // Null checks are plain Java asserts, so they take effect only with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    public ReceiveCommentPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new ReceiveCommentPresenter(retrofitHelperProvider.get()));
    }

    /**
     * Wraps the two providers in a new factory; neither provider is called until get runs.
     */
    public static Factory<ReceiveCommentPresenter> create(
            MembersInjector<ReceiveCommentPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ReceiveCommentPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
