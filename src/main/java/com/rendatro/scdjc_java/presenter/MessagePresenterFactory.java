/*
 * Produces MessagePresenter instances for Dagger. Each get call creates a new presenter, passing
 * the RetrofitHelper from helperProvider to its constructor. It then runs membersInjector on that
 * presenter and returns it. The static create method builds the factory from the same two
 * dependencies.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final MembersInjector<MessagePresenter> membersInjector;

  private final Provider<RetrofitHelper> helperProvider;

  public MessagePresenterFactory(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    // Active only when the JVM runs with assertions enabled; otherwise a null dependency passes
    // through to get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public MessagePresenter get() {
    // The provider is called each time, so presenters share a helper only if the provider is
    // scoped that way.
    return MembersInjectors.injectMembers(
        membersInjector, new MessagePresenter(helperProvider.get()));
  }

  public static Factory<MessagePresenter> create(
      MembersInjector<MessagePresenter> membersInjector,
      Provider<RetrofitHelper> helperProvider) {
    return new MessagePresenterFactory(membersInjector, helperProvider);
  }
}
