/*
 * Dagger factory that builds MyCommentPresenter: get delegates to newInstance, which asks the
 * RetrofitHelper provider for a helper and constructs the presenter with it. It then runs the
 * members injector on that object before returning it, so each get yields a fresh, injected
 * presenter.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MyCommentPresenter_Factory implements Factory<MyCommentPresenter> {
    private final MembersInjector<MyCommentPresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    @Override
    public MyCommentPresenter get() {
        return newInstance();
    }

    public MyCommentPresenter_Factory(
            MembersInjector<MyCommentPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        // These checks run only when JVM assertions are enabled; without them a null argument is
        // stored unchecked.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    public MyCommentPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector, new MyCommentPresenter(retrofitHelperProvider.get()));
    }

    /**
     * Static entry point that wraps the two providers; the factory keeps them and calls them only
     * when get is invoked.
     */
    public static Factory<MyCommentPresenter> create(
            MembersInjector<MyCommentPresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new MyCommentPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
