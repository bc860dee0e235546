/*
 * Dagger MembersInjector for NewsFragment that holds an ArticlePresenter provider and hands the
 * fragment and the provider to BaseFragmentMembersInjector.injectFragment; create is a static
 * factory for the constructor.
 */
package com.rendatro.scdjc_java.module.news;

import com.rendatro.scdjc_java.article.ArticlePresenter;
import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {

  private final Provider<ArticlePresenter> presenterProvider;

  public NewsFragment_MembersInjector(Provider<ArticlePresenter> presenterProvider) {
    // This check only runs when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsFragment> create(Provider<ArticlePresenter> presenterProvider) {
    return new NewsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected before any injection is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
