/*
 * Builds ArticlePresenter instances for Dagger. Each get() constructs a new presenter with a
 * RetrofitHelper taken from the provider, then runs the members injector on it before returning
 * it. The static create method wires the two dependencies into a factory.
 */
package com.rendatro.scdjc_java.article;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final MembersInjector<ArticlePresenter> presenterMembersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ArticlePresenterFactory(
            MembersInjector<ArticlePresenter> presenterMembersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored and fail later in get().
        assert presenterMembersInjector != null;
        this.presenterMembersInjector = presenterMembersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ArticlePresenter get() {
        return MembersInjectors.injectMembers(
                presenterMembersInjector, new ArticlePresenter(retrofitHelperProvider.get()));
    }

    public static Factory<ArticlePresenter> create(
            MembersInjector<ArticlePresenter> presenterMembersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ArticlePresenterFactory(presenterMembersInjector, retrofitHelperProvider);
    }
}
