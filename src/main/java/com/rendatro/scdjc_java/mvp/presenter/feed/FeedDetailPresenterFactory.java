package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.internal.MembersInjectors;
import dagger.internal.b;

/**
 * Supplies FeedDetailPresenter for injection. Each b() call constructs a new presenter around the
 * provided RetrofitHelper; nothing is cached here.
 */
public final class FeedDetailPresenterFactory implements b<FeedDetailPresenter> {
  private final dagger.a<FeedDetailPresenter> membersInjector;

  private final javax.a.a<RetrofitHelper> retrofitHelperProvider;

  /**
   * The asserts run only with assertions enabled (-ea). Without that, a null argument is stored
   * without complaint.
   */
  public FeedDetailPresenterFactory(
      dagger.a<FeedDetailPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {assert membersInjector != null;
    this.membersInjector = membersInjector;assert retrofitHelperProvider != null;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public FeedDetailPresenter b() {  
    return MembersInjectors.a(
        membersInjector, new FeedDetailPresenter(retrofitHelperProvider.b()));
  }

  public static b<FeedDetailPresenter> create(
      dagger.a<FeedDetailPresenter> membersInjector, 
      javax.a.a<RetrofitHelper> retrofitHelperProvider) {  
    return new FeedDetailPresenterFactory(membersInjector, retrofitHelperProvider);
  }
}
