/*
 * Injects ArticleDetailActivity's presenter. A null activity is rejected with a
 * NullPointerException; otherwise the instance and the presenter provider go to
 * BaseActivityMembersInjector.injectActivity. create is a static factory that calls the
 * constructor.
 */
package com.rendatro.scdjc_java.module.news;

import com.rendatro.scdjc_java.base.BaseActivityMembersInjector;
import com.rendatro.scdjc_java.article2.ArticlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleDetailActivity_MembersInjector implements MembersInjector<ArticleDetailActivity> {
  private final Provider<ArticlePresenter> presenterProvider;

  public ArticleDetailActivity_MembersInjector(Provider<ArticlePresenter> presenterProvider) {
    // Active only when assertions are enabled; otherwise a null provider is stored unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArticleDetailActivity> create(Provider<ArticlePresenter> presenterProvider) {
    return new ArticleDetailActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArticleDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityMembersInjector.injectActivity(instance, presenterProvider);
  }
}
