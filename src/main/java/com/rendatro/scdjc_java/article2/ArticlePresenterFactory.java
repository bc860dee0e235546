/*
 * Dagger factory that builds a new ArticlePresenter on each get(), passing it the RetrofitHelper
 * taken from the provider and then running the members injector on that instance before returning
 * it.
 */
package com.rendatro.scdjc_java.article2;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final MembersInjector<ArticlePresenter> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public ArticlePresenterFactory(
            MembersInjector<ArticlePresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        // These checks run only when assertions are enabled; a null provider would otherwise
        // surface as a NullPointerException at get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert retrofitHelperProvider != null;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public ArticlePresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new ArticlePresenter(retrofitHelperProvider.get()));
    }

    public static Factory<ArticlePresenter> create(
            MembersInjector<ArticlePresenter> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new ArticlePresenterFactory(membersInjector, retrofitHelperProvider);
    }
}
