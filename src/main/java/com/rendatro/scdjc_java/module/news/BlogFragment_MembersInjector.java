/*
 * Injects BlogFragment's presenter through BaseFragmentMembersInjector.injectFragment, using the
 * provider given at construction. A null fragment is rejected with a NullPointerException. create
 * is a static factory for the constructor.
 */
package com.rendatro.scdjc_java.module.news;

import com.rendatro.scdjc_java.base.BaseFragmentMembersInjector;
import com.rendatro.scdjc_java.presenter.BlogListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogFragment_MembersInjector implements MembersInjector<BlogFragment> {
  private final Provider<BlogListPresenter> presenterProvider;

  public BlogFragment_MembersInjector(Provider<BlogListPresenter> presenterProvider) {
    // Only checked when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BlogFragment> create(Provider<BlogListPresenter> presenterProvider) {
    return new BlogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BlogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectFragment(instance, presenterProvider);
  }
}
