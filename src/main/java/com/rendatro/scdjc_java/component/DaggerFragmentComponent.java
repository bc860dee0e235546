/*
 * Implements UiInjector for fragments in the same way the activity component handles activities.
 * For each fragment type, initialize builds a presenter provider from that presenter's factory and
 * the shared RetrofitHelper adapter, then a members injector taking that provider. Each inject
 * override forwards the fragment to its injector. A component can only come from Builder.build,
 * which requires a FragmentModule and a RetrofitHelperProvider and returns the instance typed as
 * UiInjector. RetrofitHelper instances are fetched from the supplied provider whenever a presenter
 * factory asks, so passing in the same DaggerNetworkComponent used by the activity component
 * shares its network objects.
 */
package com.rendatro.scdjc_java.component;

import android.app.Activity;

import com.rendatro.scdjc_java.di.FragmentModule;
import com.rendatro.scdjc_java.di.FragmentModule_ProvideActivityFactory;
import com.rendatro.scdjc_java.article.ArticlePresenter;
import com.rendatro.scdjc_java.article.ArticlePresenterFactory;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedListPresenter;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedListPresenterFactory;
import com.rendatro.scdjc_java.mvp.presenter.feed.RealTimePresenter;
import com.rendatro.scdjc_java.mvp.presenter.feed.RealTimePresenterFactory;
import com.rendatro.scdjc_java.mvp.presenter.phone.EmptyPresenter;
import com.rendatro.scdjc_java.mvp.presenter.phone.EmptyPresenterFactory;
import com.rendatro.scdjc_java.mvp.presenter.phone.PhoneVerifyPresenter;
import com.rendatro.scdjc_java.mvp.presenter.phone.PhoneVerifyPresenterFactory;
import com.rendatro.scdjc_java.mvp.presenter.phone.SubmitInfoPresenter;
import com.rendatro.scdjc_java.mvp.presenter.phone.SubmitInfoPresenterFactory;
import com.rendatro.scdjc_java.presenter.BlogListPresenter;
import com.rendatro.scdjc_java.presenter.BlogListPresenterFactory;
import com.rendatro.scdjc_java.presenter.HomePresenter;
import com.rendatro.scdjc_java.presenter.HomePresenterFactory;
import com.rendatro.scdjc_java.presenter.MainPresenter;
import com.rendatro.scdjc_java.presenter.MainPresenterFactory;
import com.rendatro.scdjc_java.presenter2.AnswerListPresenter;
import com.rendatro.scdjc_java.presenter2.AnswerListPresenterFactory;
import com.rendatro.scdjc_java.presenter2.FeePresenter;
import com.rendatro.scdjc_java.presenter2.FeePresenterFactory;
import com.rendatro.scdjc_java.presenter2.UserPresenter;
import com.rendatro.scdjc_java.presenter2.UserPresenterFactory;
import com.rendatro.scdjc_java.subscribe.HistorySubscribePresenter;
import com.rendatro.scdjc_java.subscribe.HistorySubscribePresenterFactory;
import com.rendatro.scdjc_java.subscribe.MySubscribePresenter;
import com.rendatro.scdjc_java.subscribe.MySubscribePresenterFactory;
import com.rendatro.scdjc_java.article2.LivePresenter;
import com.rendatro.scdjc_java.article2.LivePresenterFactory;
import com.rendatro.scdjc_java.strategy.presenter.StrategyListPresenter;
import com.rendatro.scdjc_java.strategy.presenter.StrategyListPresenterFactory;
import com.rendatro.scdjc_java.module.feed.FeedFragment;
import com.rendatro.scdjc_java.module.feed.FeedFragmentMembersInjector;
import com.rendatro.scdjc_java.module.feed.RealTimeFragment;
import com.rendatro.scdjc_java.module.feed.RealTimeFragmentMembersInjector;
import com.rendatro.scdjc_java.module.flow.InfoFragment;
import com.rendatro.scdjc_java.module.flow.InfoFragmentMembersInjector;
import com.rendatro.scdjc_java.module.flow.PhoneValidateFragment;
import com.rendatro.scdjc_java.module.flow.PhoneValidateFragmentMembersInjector;
import com.rendatro.scdjc_java.module.flow.RiskTestFragment;
import com.rendatro.scdjc_java.module.flow.RiskTestFragmentMembersInjector;
import com.rendatro.scdjc_java.module.home.HomeFragment;
import com.rendatro.scdjc_java.module.home.HomeFragment_MembersInjector;
import com.rendatro.scdjc_java.module.home.HomeListFragment;
import com.rendatro.scdjc_java.module.home.HomeListFragment_MembersInjector;
import com.rendatro.scdjc_java.module.my.AnswerFragment;
import com.rendatro.scdjc_java.module.my.AnswerFragment_MembersInjector;
import com.rendatro.scdjc_java.module.my.FeeFragment;
import com.rendatro.scdjc_java.module.my.FeeFragment_MembersInjector;
import com.rendatro.scdjc_java.module.my.MyFragment;
import com.rendatro.scdjc_java.module.my.MyFragment_MembersInjector;
import com.rendatro.scdjc_java.module.my.subscribe.HistorySubscribeFragment;
import com.rendatro.scdjc_java.module.my.subscribe.HistorySubscribeFragment_MembersInjector;
import com.rendatro.scdjc_java.module.my.subscribe.MySubscribeFragment;
import com.rendatro.scdjc_java.module.my.subscribe.MySubscribeFragment_MembersInjector;
import com.rendatro.scdjc_java.module.news.BlogFragment;
import com.rendatro.scdjc_java.module.news.BlogFragment_MembersInjector;
import com.rendatro.scdjc_java.module.news.LiveFragment;
import com.rendatro.scdjc_java.module.news.LiveFragment_MembersInjector;
import com.rendatro.scdjc_java.module.news.NewsFragment;
import com.rendatro.scdjc_java.module.news.NewsFragment_MembersInjector;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment_MembersInjector;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Sixteen presenter-provider and injector pairs, one per fragment type, are all set once in
 * initialize and never reassigned.
 */
public final class DaggerFragmentComponent implements UiInjector {
  private Provider<Activity> activityProvider;

  /**
   * Wraps the builder's RetrofitHelperProvider; every presenter factory in initialize is given
   * this same field.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * No presenter provider is wrapped in DoubleCheck, so this component stores no presenter between
   * injections; how often one is created is left to each presenter's factory.
   */
  private Provider<HomePresenter> homeProvider;

  /**
   * Each injector holds the presenter provider it was created with.
   */
  private MembersInjector<HomeListFragment> homeListFragmentInjector;

  private Provider<MainPresenter> mainProvider;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<UserPresenter> userProvider;

  private MembersInjector<MyFragment> myFragmentInjector;

  private Provider<SubmitInfoPresenter> submitInfoProvider;

  private MembersInjector<InfoFragment> infoFragmentInjector;

  private Provider<PhoneVerifyPresenter> phoneVerifyProvider;

  private MembersInjector<PhoneValidateFragment> phoneValidateFragmentInjector;

  private Provider<EmptyPresenter> emptyProvider;

  private MembersInjector<RiskTestFragment> riskTestFragmentInjector;

  private Provider<BlogListPresenter> blogListProvider;

  private MembersInjector<BlogFragment> blogFragmentInjector;

  private Provider<FeedListPresenter> feedListProvider;

  private MembersInjector<FeedFragment> feedFragmentInjector;

  /**
   * Named newsPresenterProvider but typed with the ArticlePresenter from the article package, not
   * the article2 ArticlePresenter that DaggerActivityComponent uses for ArticleDetailActivity.
   */
  private Provider<ArticlePresenter> newsPresenterProvider;

  private MembersInjector<NewsFragment> newsFragmentInjector;

  private Provider<LivePresenter> livePresenterProvider;

  private MembersInjector<LiveFragment> liveFragmentInjector;

  private Provider<RealTimePresenter> realTimeProvider;

  private MembersInjector<RealTimeFragment> realTimeFragmentInjector;

  private Provider<AnswerListPresenter> answerListProvider;

  private MembersInjector<AnswerFragment> answerFragmentInjector;

  private Provider<HistorySubscribePresenter> historySubscribeProvider;

  private MembersInjector<HistorySubscribeFragment> historySubscribeInjector;

  private Provider<MySubscribePresenter> mySubscribeProvider;

  private MembersInjector<MySubscribeFragment> mySubscribeInjector;

  private Provider<StrategyListPresenter> strategyListProvider;

  private MembersInjector<StrategyFragment> strategyFragmentInjector;

  private Provider<FeePresenter> feeProvider;

  private MembersInjector<FeeFragment> feeFragmentInjector;

  /**
   * Private, so only Builder.build creates instances, and only after both inputs are checked; the
   * assert has effect only when Java assertions are enabled.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder each time; components from separate builders share only the
   * module and provider objects passed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every field must be set before the line that passes it on, because create receives the field's
   * value at that moment. For example, feeProvider is assigned just before
   * FeeFragment_MembersInjector.create(feeProvider) reads it, and swapping the two lines would
   * pass null. Likewise, retrofitHelperProvider must come before all presenter factories.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        dagger.internal.DoubleCheck.provider(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));
    // Not cached here: each get() calls retrofitHelper() again, so one shared RetrofitHelper
    // depends on the supplied provider, which for DaggerNetworkComponent is DoubleCheck-cached.
    this.retrofitHelperProvider =
        new com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper(
            builder.retrofitHelperProvider);
    // noOp leaves the presenter's own fields uninjected; the factory receives only the
    // RetrofitHelper provider.
    this.homeProvider =
        HomePresenterFactory.create(
            MembersInjectors.<HomePresenter>noOp(), retrofitHelperProvider);
    // HomeListFragment takes HomePresenter, while HomeFragment below takes MainPresenter.
    this.homeListFragmentInjector = HomeListFragment_MembersInjector.create(homeProvider);
    this.mainProvider =
        MainPresenterFactory.create(
            MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);
    this.homeFragmentInjector = HomeFragment_MembersInjector.create(mainProvider);
    this.userProvider =
        UserPresenterFactory.create(
            MembersInjectors.<UserPresenter>noOp(), retrofitHelperProvider);
    // MyFragment is filled from UserPresenter.
    this.myFragmentInjector = MyFragment_MembersInjector.create(userProvider);
    this.submitInfoProvider =
        SubmitInfoPresenterFactory.create(
            MembersInjectors.<SubmitInfoPresenter>noOp(), retrofitHelperProvider);
    // InfoFragment takes SubmitInfoPresenter.
    this.infoFragmentInjector = InfoFragmentMembersInjector.create(submitInfoProvider);
    this.phoneVerifyProvider =
        PhoneVerifyPresenterFactory.create(
            MembersInjectors.<PhoneVerifyPresenter>noOp(), retrofitHelperProvider);
    // PhoneValidateFragment takes PhoneVerifyPresenter.
    this.phoneValidateFragmentInjector =
        PhoneValidateFragmentMembersInjector.create(phoneVerifyProvider);
    this.emptyProvider =
        EmptyPresenterFactory.create(
            MembersInjectors.<EmptyPresenter>noOp(), retrofitHelperProvider);
    // RiskTestFragment takes EmptyPresenter.
    this.riskTestFragmentInjector = RiskTestFragmentMembersInjector.create(emptyProvider);
    this.blogListProvider =
        BlogListPresenterFactory.create(
            MembersInjectors.<BlogListPresenter>noOp(), retrofitHelperProvider);
    this.blogFragmentInjector = BlogFragment_MembersInjector.create(blogListProvider);
    this.feedListProvider =
        FeedListPresenterFactory.create(
            MembersInjectors.<FeedListPresenter>noOp(), retrofitHelperProvider);
    this.feedFragmentInjector = FeedFragmentMembersInjector.create(feedListProvider);
    this.newsPresenterProvider =
        ArticlePresenterFactory.create(
            MembersInjectors.<ArticlePresenter>noOp(), retrofitHelperProvider);
    // NewsFragment gets the article-package ArticlePresenter held in newsPresenterProvider.
    this.newsFragmentInjector = NewsFragment_MembersInjector.create(newsPresenterProvider);
    this.livePresenterProvider =
        LivePresenterFactory.create(
            MembersInjectors.<LivePresenter>noOp(), retrofitHelperProvider);
    this.liveFragmentInjector = LiveFragment_MembersInjector.create(livePresenterProvider);
    this.realTimeProvider =
        RealTimePresenterFactory.create(
            MembersInjectors.<RealTimePresenter>noOp(), retrofitHelperProvider);
    this.realTimeFragmentInjector = RealTimeFragmentMembersInjector.create(realTimeProvider);
    this.answerListProvider =
        AnswerListPresenterFactory.create(
            MembersInjectors.<AnswerListPresenter>noOp(), retrofitHelperProvider);
    // AnswerFragment takes AnswerListPresenter.
    this.answerFragmentInjector = AnswerFragment_MembersInjector.create(answerListProvider);
    this.historySubscribeProvider =
        HistorySubscribePresenterFactory.create(
            MembersInjectors.<HistorySubscribePresenter>noOp(), retrofitHelperProvider);
    this.historySubscribeInjector =
        HistorySubscribeFragment_MembersInjector.create(historySubscribeProvider);
    this.mySubscribeProvider =
        MySubscribePresenterFactory.create(
            MembersInjectors.<MySubscribePresenter>noOp(), retrofitHelperProvider);
    this.mySubscribeInjector = MySubscribeFragment_MembersInjector.create(mySubscribeProvider);
    this.strategyListProvider =
        StrategyListPresenterFactory.create(
            MembersInjectors.<StrategyListPresenter>noOp(), retrofitHelperProvider);
    this.strategyFragmentInjector = StrategyFragment_MembersInjector.create(strategyListProvider);
    this.feeProvider =
        FeePresenterFactory.create(MembersInjectors.<FeePresenter>noOp(), retrofitHelperProvider);
    // Last pair. A new fragment needs two fields, a pair here and an inject override, which
    // @Override requires to match a method on UiInjector.
    this.feeFragmentInjector = FeeFragment_MembersInjector.create(feeProvider);
  }

  /**
   * Each override only forwards to the matching injector and performs no checks of its own, so
   * what happens on a null fragment is left to the injector.
   */
  @Override
  public void inject(HomeListFragment fragment) {
    homeListFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    myFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(InfoFragment fragment) {
    infoFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PhoneValidateFragment fragment) {
    phoneValidateFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RiskTestFragment fragment) {
    riskTestFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BlogFragment fragment) {
    blogFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedFragment fragment) {
    feedFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsFragment fragment) {
    newsFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LiveFragment fragment) {
    liveFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RealTimeFragment fragment) {
    realTimeFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AnswerFragment fragment) {
    answerFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(HistorySubscribeFragment fragment) {
    historySubscribeInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MySubscribeFragment fragment) {
    mySubscribeInjector.injectMembers(fragment);
  }

  @Override
  public void inject(StrategyFragment fragment) {
    strategyFragmentInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeeFragment fragment) {
    feeFragmentInjector.injectMembers(fragment);
  }

  /**
   * Both inputs are required; build supplies a default for neither.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private RetrofitHelperProvider retrofitHelperProvider;

    private Builder() {}

    /**
     * fragmentModule is checked first, so an empty builder fails with a message ending in
     * di.FragmentModule must be set. One with only the module set fails naming
     * component.RetrofitHelperProvider. The result is typed as UiInjector, so callers work through
     * that interface rather than this class.
     */
    public UiInjector build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitHelperProvider == null) {
        throw new IllegalStateException(RetrofitHelperProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Null is rejected at once with a NullPointerException; calling again replaces the earlier
     * module.
     */
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Passing the same DaggerNetworkComponent result here and to DaggerActivityComponent makes
     * both components draw on one cached RetrofitHelper.
     */
    public Builder setRetrofitHelperProvider(RetrofitHelperProvider retrofitHelperProvider) {
      this.retrofitHelperProvider = Preconditions.checkNotNull(retrofitHelperProvider);
      return this;
    }
  }

  /**
   * Adapts RetrofitHelperProvider to javax.inject.Provider for the presenter factories; it is
   * private and independent of the same-named class in DaggerActivityComponent.
   */
  private static class com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper
      implements Provider<RetrofitHelper> {
    private final RetrofitHelperProvider retrofitHelperProvider;

    com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper(RetrofitHelperProvider retrofitHelperProvider) {
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * Delegates on every call; a null from retrofitHelper() becomes a NullPointerException with
     * the message below rather than reaching a presenter.
     */
    @Override
    public RetrofitHelper get() {
      return Preconditions.checkNotNull(
          retrofitHelperProvider.retrofitHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
