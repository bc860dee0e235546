/*
 * Declares one inject overload per activity type. DaggerActivityComponent implements each one by
 * handing the activity to a members injector, which fills the activity's injected fields with a
 * presenter. Callers get an implementation from DaggerActivityComponent.builder() and must call
 * inject before any of those fields are read.
 */
package com.rendatro.scdjc_java.component;

import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.login.ModifyPasswordActivity;
import com.rendatro.scdjc_java.module.login.RegisterActivity;
import com.rendatro.scdjc_java.module.login.ResetPasswordActivity;
import com.rendatro.scdjc_java.module.message.MyCommentActivity;
import com.rendatro.scdjc_java.module.message.ReceiveCommentActivity;
import com.rendatro.scdjc_java.module.message.SystemsNewsActivity;
import com.rendatro.scdjc_java.module.my.AnswerActivity;
import com.rendatro.scdjc_java.module.my.CollectActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.setting.SettingActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;

/**
 * Activity层对应的注解器
 */
public interface ActivityComponent {
    /**
     * The overload is picked at compile time from the argument's declared type. Passing a
     * reference typed as plain Activity does not compile, because none of the seventeen overloads
     * takes one.
     */
    void inject(FeedDetailActivity activity);

    void inject(MainTabActivity activity);

    void inject(OrderActivity activity);

    void inject(QuestionActivity activity);

    void inject(LoginActivity loginActivity);

    void inject(ModifyPasswordActivity activity);

    void inject(RegisterActivity activity);

    void inject(ResetPasswordActivity activity);

    void inject(MyCommentActivity activity);

    void inject(ReceiveCommentActivity activity);

    void inject(SystemsNewsActivity activity);

    void inject(AnswerActivity activity);

    void inject(CollectActivity activity);

    void inject(RechargeActivity activity);

    void inject(ArticleDetailActivity activity);

    void inject(SettingActivity activity);

    void inject(StrategyDetailActivity activity);
}
