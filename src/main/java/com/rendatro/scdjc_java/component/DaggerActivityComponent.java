/*
 * Implements ActivityComponent by building a chain for each activity type. First comes a presenter
 * provider, made by that presenter's factory from a shared RetrofitHelper adapter. Then comes a
 * members injector for the activity, created from that presenter provider. A component can only
 * come from Builder.build, which requires an ActivityModule and a RetrofitHelperProvider; the
 * constructor then runs initialize once, and each inject override forwards the activity to its
 * injector. The RetrofitHelper is fetched from the supplied provider whenever a presenter factory
 * asks for one, so the network objects belong to whoever supplied that provider, such as
 * DaggerNetworkComponent.
 */
package com.rendatro.scdjc_java.component;

import android.app.Activity;

import com.rendatro.scdjc_java.di.ActivityModule;
import com.rendatro.scdjc_java.di.ActivityModule_ProvideActivityFactory;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedDetailPresenter;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedDetailPresenterFactory;
import com.rendatro.scdjc_java.presenter.MessagePresenter;
import com.rendatro.scdjc_java.presenter.MessagePresenterFactory;
import com.rendatro.scdjc_java.presenter.PuberDetailPresenter;
import com.rendatro.scdjc_java.presenter.PuberDetailPresenterFactory;
import com.rendatro.scdjc_java.user.presenter.LoginPresenter;
import com.rendatro.scdjc_java.user.presenter.LoginPresenter_Factory;
import com.rendatro.scdjc_java.user.presenter.ModifyPasswordPresenter;
import com.rendatro.scdjc_java.user.presenter.ModifyPasswordPresenter_Factory;
import com.rendatro.scdjc_java.user.presenter.RegisterPresenter;
import com.rendatro.scdjc_java.user.presenter.RegisterPresenter_Factory;
import com.rendatro.scdjc_java.user.presenter.ResetPasswordPresenter;
import com.rendatro.scdjc_java.user.presenter.ResetPasswordPresenter_Factory;
import com.rendatro.scdjc_java.message.presenter.MyCommentPresenter;
import com.rendatro.scdjc_java.message.presenter.MyCommentPresenter_Factory;
import com.rendatro.scdjc_java.message.presenter.ReceiveCommentPresenter;
import com.rendatro.scdjc_java.message.presenter.ReceiveCommentPresenter_Factory;
import com.rendatro.scdjc_java.message.presenter.SystemNewsPresenter;
import com.rendatro.scdjc_java.message.presenter.SystemNewsPresenter_Factory;
import com.rendatro.scdjc_java.presenter2.AliPayPresenter;
import com.rendatro.scdjc_java.presenter2.AliPayPresenterFactory;
import com.rendatro.scdjc_java.presenter2.AnswerPresenter;
import com.rendatro.scdjc_java.presenter2.AnswerPresenterFactory;
import com.rendatro.scdjc_java.presenter2.CollectPresenter;
import com.rendatro.scdjc_java.presenter2.CollectPresenterFactory;
import com.rendatro.scdjc_java.article2.ArticlePresenter;
import com.rendatro.scdjc_java.article2.ArticlePresenterFactory;
import com.rendatro.scdjc_java.profile.ProfilePresenter;
import com.rendatro.scdjc_java.profile.ProfilePresenterFactory;
import com.rendatro.scdjc_java.strategy.presenter.StrategyDetailPresenter;
import com.rendatro.scdjc_java.strategy.presenter.StrategyDetailPresenterFactory;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivityMembersInjector;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity_MembersInjector;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.home.OrderActivity_MembersInjector;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity_MembersInjector;
import com.rendatro.scdjc_java.module.home.QuestionPresenter;
import com.rendatro.scdjc_java.module.home.QuestionPresenter_Factory;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity_MembersInjector;
import com.rendatro.scdjc_java.module.login.ModifyPasswordActivity;
import com.rendatro.scdjc_java.module.login.ModifyPasswordActivity_MembersInjector;
import com.rendatro.scdjc_java.module.login.RegisterActivity;
import com.rendatro.scdjc_java.module.login.RegisterActivity_MembersInjector;
import com.rendatro.scdjc_java.module.login.ResetPasswordActivity;
import com.rendatro.scdjc_java.module.login.ResetPasswordActivity_MembersInjector;
import com.rendatro.scdjc_java.module.message.MyCommentActivity;
import com.rendatro.scdjc_java.module.message.MyCommentActivityInjector;
import com.rendatro.scdjc_java.module.message.ReceiveCommentActivity;
import com.rendatro.scdjc_java.module.message.ReceiveCommentActivityInjector;
import com.rendatro.scdjc_java.module.message.SystemsNewsActivity;
import com.rendatro.scdjc_java.module.message.SystemsNewsActivityInjector;
import com.rendatro.scdjc_java.module.my.AnswerActivity;
import com.rendatro.scdjc_java.module.my.AnswerActivity_MembersInjector;
import com.rendatro.scdjc_java.module.my.CollectActivity;
import com.rendatro.scdjc_java.module.my.CollectActivity_MembersInjector;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity_MembersInjector;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity_MembersInjector;
import com.rendatro.scdjc_java.module.setting.SettingActivity;
import com.rendatro.scdjc_java.module.setting.SettingActivity_MembersInjector;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity_MembersInjector;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * All fields are assigned only inside initialize, which the private constructor runs, so on any
 * built component none is null and none changes afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> activityProvider;

  /**
   * Wraps the builder's RetrofitHelperProvider; every presenter factory in initialize reads the
   * RetrofitHelper through this single field.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Presenter providers are not wrapped in DoubleCheck, so this component keeps no presenter
   * between injections; whether get() makes a new one is up to the presenter's factory.
   */
  private Provider<LoginPresenter> loginProvider;

  /**
   * Each MembersInjector keeps the presenter provider it was created with and uses it when an
   * activity is injected.
   */
  private MembersInjector<LoginActivity> loginInjector;

  private Provider<QuestionPresenter> questionProvider;

  private MembersInjector<QuestionActivity> questionInjector;

  private Provider<MessagePresenter> messageProvider;

  private MembersInjector<MainTabActivity> mainTabInjector;

  private Provider<ResetPasswordPresenter> resetPasswordProvider;

  private MembersInjector<ResetPasswordActivity> resetPasswordInjector;

  private Provider<RegisterPresenter> registerProvider;

  private MembersInjector<RegisterActivity> registerInjector;

  private Provider<ModifyPasswordPresenter> modifyPasswordProvider;

  private MembersInjector<ModifyPasswordActivity> modifyPasswordInjector;

  private Provider<ProfilePresenter> profileProvider;

  private MembersInjector<SettingActivity> settingInjector;

  private Provider<StrategyDetailPresenter> strategyDetailProvider;

  private MembersInjector<StrategyDetailActivity> strategyDetailInjector;

  /**
   * This ArticlePresenter comes from the article2 package; DaggerFragmentComponent uses the
   * ArticlePresenter from the article package, a different type.
   */
  private Provider<ArticlePresenter> articleProvider;

  private MembersInjector<ArticleDetailActivity> articleDetailInjector;

  private Provider<FeedDetailPresenter> feedDetailProvider;

  private MembersInjector<FeedDetailActivity> feedDetailInjector;

  private Provider<PuberDetailPresenter> puberDetailProvider;

  private MembersInjector<OrderActivity> orderInjector;

  private Provider<AnswerPresenter> answerPresenterProvider;

  private MembersInjector<AnswerActivity> answerActivityInjector;

  private Provider<AliPayPresenter> aliPayProvider;

  private MembersInjector<RechargeActivity> rechargeActivityInjector;

  private Provider<CollectPresenter> collectProvider;

  private MembersInjector<CollectActivity> collectActivityInjector;

  private Provider<SystemNewsPresenter> systemNewsProvider;

  private MembersInjector<SystemsNewsActivity> systemsNewsInjector;

  private Provider<MyCommentPresenter> myCommentProvider;

  private MembersInjector<MyCommentActivity> myCommentInjector;

  private Provider<ReceiveCommentPresenter> receiveCommentProvider;

  private MembersInjector<ReceiveCommentActivity> receiveCommentInjector;

  /**
   * Private, so Builder.build is the only caller, and it calls only after both required inputs are
   * present; the assert only runs when Java assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new, empty Builder; components built from separate builders share nothing
   * except the module and provider objects handed to both.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before the line that passes it on, because create receives the
   * field's current value. For example, loginProvider is read by
   * LoginActivity_MembersInjector.create right after being set, so moving that create above it
   * would pass null. The same holds for retrofitHelperProvider, which every presenter factory
   * reads.
   */
  private void initialize(final Builder builder) {

    this.activityProvider =
        dagger.internal.DoubleCheck.provider(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // This adapter is not cached, so each get() calls retrofitHelper() again. Reuse of one
    // RetrofitHelper therefore depends on the supplied provider; DaggerNetworkComponent returns
    // the same DoubleCheck-cached instance every time.
    this.retrofitHelperProvider =
        new com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper(
            builder.retrofitHelperProvider);
    // MembersInjectors.noOp means nothing is injected into the presenter's own fields; its only
    // dependency here is the RetrofitHelper provider passed to the factory.
    this.loginProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), retrofitHelperProvider);
    // From here on the pattern repeats for each activity: one presenter provider, then the
    // activity's injector built from it.
    this.loginInjector = LoginActivity_MembersInjector.create(loginProvider);
    this.questionProvider =
        QuestionPresenter_Factory.create(
            MembersInjectors.<QuestionPresenter>noOp(), retrofitHelperProvider);
    this.questionInjector = QuestionActivity_MembersInjector.create(questionProvider);
    this.messageProvider =
        MessagePresenterFactory.create(
            MembersInjectors.<MessagePresenter>noOp(), retrofitHelperProvider);
    // MainTabActivity is filled from MessagePresenter, not from a presenter named after it.
    this.mainTabInjector = MainTabActivity_MembersInjector.create(messageProvider);
    this.resetPasswordProvider =
        ResetPasswordPresenter_Factory.create(
            MembersInjectors.<ResetPasswordPresenter>noOp(), retrofitHelperProvider);
    this.resetPasswordInjector = ResetPasswordActivity_MembersInjector.create(resetPasswordProvider);
    this.registerProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.<RegisterPresenter>noOp(), retrofitHelperProvider);
    this.registerInjector = RegisterActivity_MembersInjector.create(registerProvider);
    this.modifyPasswordProvider =
        ModifyPasswordPresenter_Factory.create(
            MembersInjectors.<ModifyPasswordPresenter>noOp(), retrofitHelperProvider);
    this.modifyPasswordInjector =
        ModifyPasswordActivity_MembersInjector.create(modifyPasswordProvider);
    this.profileProvider =
        ProfilePresenterFactory.create(
            MembersInjectors.<ProfilePresenter>noOp(), retrofitHelperProvider);
    // SettingActivity takes ProfilePresenter.
    this.settingInjector = SettingActivity_MembersInjector.create(profileProvider);
    this.strategyDetailProvider =
        StrategyDetailPresenterFactory.create(
            MembersInjectors.<StrategyDetailPresenter>noOp(), retrofitHelperProvider);
    this.strategyDetailInjector = StrategyDetailActivity_MembersInjector.create(strategyDetailProvider);
    this.articleProvider =
        ArticlePresenterFactory.create(
            MembersInjectors.<ArticlePresenter>noOp(), retrofitHelperProvider);
    this.articleDetailInjector = ArticleDetailActivity_MembersInjector.create(articleProvider);
    this.feedDetailProvider =
        FeedDetailPresenterFactory.create(
            MembersInjectors.<FeedDetailPresenter>noOp(), retrofitHelperProvider);
    this.feedDetailInjector = FeedDetailActivityMembersInjector.create(feedDetailProvider);
    this.puberDetailProvider =
        PuberDetailPresenterFactory.create(
            MembersInjectors.<PuberDetailPresenter>noOp(), retrofitHelperProvider);
    // OrderActivity takes the PuberDetailPresenter provider.
    this.orderInjector = OrderActivity_MembersInjector.create(puberDetailProvider);
    this.answerPresenterProvider =
        AnswerPresenterFactory.create(
            MembersInjectors.<AnswerPresenter>noOp(), retrofitHelperProvider);
    this.answerActivityInjector = AnswerActivity_MembersInjector.create(answerPresenterProvider);
    this.aliPayProvider =
        AliPayPresenterFactory.create(
            MembersInjectors.<AliPayPresenter>noOp(), retrofitHelperProvider);
    this.rechargeActivityInjector = RechargeActivity_MembersInjector.create(aliPayProvider);
    this.collectProvider =
        CollectPresenterFactory.create(
            MembersInjectors.<CollectPresenter>noOp(), retrofitHelperProvider);
    this.collectActivityInjector = CollectActivity_MembersInjector.create(collectProvider);
    this.systemNewsProvider =
        SystemNewsPresenter_Factory.create(
            MembersInjectors.<SystemNewsPresenter>noOp(), retrofitHelperProvider);
    // SystemsNewsActivity, MyCommentActivity and ReceiveCommentActivity use injector classes
    // without the _MembersInjector suffix, but each still takes just its one presenter provider.
    this.systemsNewsInjector = SystemsNewsActivityInjector.create(systemNewsProvider);
    this.myCommentProvider =
        MyCommentPresenter_Factory.create(
            MembersInjectors.<MyCommentPresenter>noOp(), retrofitHelperProvider);
    this.myCommentInjector = MyCommentActivityInjector.create(myCommentProvider);
    this.receiveCommentProvider =
        ReceiveCommentPresenter_Factory.create(
            MembersInjectors.<ReceiveCommentPresenter>noOp(), retrofitHelperProvider);
    // Adding an activity needs a new provider field, a new injector field and a
    // provider-then-injector pair here. It also needs an inject overload both in this class and in
    // ActivityComponent.
    this.receiveCommentInjector = ReceiveCommentActivityInjector.create(receiveCommentProvider);
  }

  /**
   * Every inject override is one delegation to the injector built in initialize; the component
   * adds no checks of its own, so null handling rests with the injector.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(QuestionActivity activity) {
    questionInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainTabActivity activity) {
    // messageProvider feeds no other injector, so MainTabActivity is the only activity here that
    // receives a MessagePresenter.
    mainTabInjector.injectMembers(activity);
  }

  @Override
  public void inject(ResetPasswordActivity activity) {
    resetPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerInjector.injectMembers(activity);
  }

  @Override
  public void inject(ModifyPasswordActivity activity) {
    modifyPasswordInjector.injectMembers(activity);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingInjector.injectMembers(activity);
  }

  @Override
  public void inject(StrategyDetailActivity activity) {
    strategyDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(ArticleDetailActivity activity) {
    articleDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedDetailActivity activity) {
    feedDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderActivity activity) {
    orderInjector.injectMembers(activity);
  }

  @Override
  public void inject(AnswerActivity activity) {
    answerActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(RechargeActivity activity) {
    rechargeActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(CollectActivity activity) {
    collectActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemsNewsActivity activity) {
    systemsNewsInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyCommentActivity activity) {
    myCommentInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReceiveCommentActivity activity) {
    receiveCommentInjector.injectMembers(activity);
  }

  /**
   * Neither input has a default, unlike DaggerNetworkComponent's builder, which creates a
   * NetworkModule when none is set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private RetrofitHelperProvider retrofitHelperProvider;

    private Builder() {}

    /**
     * activityModule is checked first, so with nothing set the message ends in di.ActivityModule
     * must be set. With only the module set, it ends in component.RetrofitHelperProvider must be
     * set. A builder can be built more than once, each time making a new component over the same
     * two inputs.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitHelperProvider == null) {
        throw new IllegalStateException(RetrofitHelperProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException rather than later in build; a second call
     * replaces the earlier module.
     */
    public Builder setActivityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * DaggerNetworkComponent's Builder.build returns this type, so its result can be passed in
     * directly.
     */
    public Builder setRetrofitHelperProvider(RetrofitHelperProvider retrofitHelperProvider) {
      this.retrofitHelperProvider = Preconditions.checkNotNull(retrofitHelperProvider);
      return this;
    }
  }

  /**
   * Adapts the RetrofitHelperProvider interface to javax.inject.Provider so the presenter
   * factories can accept it; being private, it is separate from the same-named class inside
   * DaggerFragmentComponent.
   */
  private static class com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper
      implements Provider<RetrofitHelper> {
    private final RetrofitHelperProvider retrofitHelperProvider;

    com_rendatro_scdjc_java_di_component_RetrofitHelperProvider_retrofitHelper(RetrofitHelperProvider retrofitHelperProvider) {
      this.retrofitHelperProvider = retrofitHelperProvider;
    }

    /**
     * Asks the wrapped provider on every call; a null result becomes a NullPointerException with
     * the message below instead of reaching a presenter.
     */
    @Override
    public RetrofitHelper get() {
      return Preconditions.checkNotNull(
          retrofitHelperProvider.retrofitHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
