/*
 * Builds BlogListPresenter instances for Dagger. Each get call creates a new presenter around a
 * RetrofitHelper from helperProvider. It then runs membersInjector on that presenter before
 * returning it, so any injected fields are set before the caller receives it. The static create
 * method only wraps the constructor.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BlogListPresenterFactory implements Factory<BlogListPresenter> {
  private final MembersInjector<BlogListPresenter> membersInjector;

  private final Provider<RetrofitHelper> helperProvider;

  public BlogListPresenterFactory(
      MembersInjector<BlogListPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    // These asserts run only when JVM assertions are enabled; without them a null is stored and
    // fails later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public BlogListPresenter get() {
    // The provider is asked again on every call, so whether presenters share one helper depends on
    // how the provider is scoped.
    return MembersInjectors.injectMembers(
        membersInjector, new BlogListPresenter(helperProvider.get()));
  }

  public static Factory<BlogListPresenter> create(
      MembersInjector<BlogListPresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    return new BlogListPresenterFactory(membersInjector, helperProvider);
  }
}
