package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies RealTimePresenter for injection. Each b() call constructs a fresh presenter with the
 * provided RetrofitHelper; nothing is cached.
 */
public final class RealTimePresenterFactory implements b<RealTimePresenter> {
  private final dagger.a<RealTimePresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * These asserts are checked only with assertions enabled (-ea); otherwise null arguments pass
   * through.
   */
  public RealTimePresenterFactory(
      dagger.a<RealTimePresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public RealTimePresenter b() {  
    return MembersInjectors.a(
        membersInjector, new RealTimePresenter(retrofitHelperProvider.b()));
  }

  public static b<RealTimePresenter> create(
      dagger.a<RealTimePresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new RealTimePresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
