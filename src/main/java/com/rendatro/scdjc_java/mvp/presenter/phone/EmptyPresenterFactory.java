package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies EmptyPresenter for injection. Each b() call constructs a new presenter with the
 * provided RetrofitHelper, and nothing is cached.
 */
public final class EmptyPresenterFactory implements b<EmptyPresenter> {
  private final dagger.a<EmptyPresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * The null checks are asserts and run only when the JVM has assertions enabled (-ea).
   */
  public EmptyPresenterFactory(
      dagger.a<EmptyPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public EmptyPresenter b() {  
    return MembersInjectors.a(
        membersInjector, new EmptyPresenter(retrofitHelperProvider.b()));
  }

  public static b<EmptyPresenter> create(
      dagger.a<EmptyPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new EmptyPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
