/*
 * Declares sixteen inject overloads, one for each fragment type across the feed, flow, home, my,
 * news and strategy screens. A fragment passes itself, as in inject(this), and Java picks the
 * overload from the argument's static type at compile time. A new fragment that needs injection
 * needs its own overload here.
 */
package com.rendatro.scdjc_java.component;

import com.rendatro.scdjc_java.module.feed.FeedFragment;
import com.rendatro.scdjc_java.module.feed.RealTimeFragment;
import com.rendatro.scdjc_java.module.flow.InfoFragment;
import com.rendatro.scdjc_java.module.flow.PhoneValidateFragment;
import com.rendatro.scdjc_java.module.flow.RiskTestFragment;
import com.rendatro.scdjc_java.module.home.HomeFragment;
import com.rendatro.scdjc_java.module.home.HomeListFragment;
import com.rendatro.scdjc_java.module.my.FeeFragment;
import com.rendatro.scdjc_java.module.my.AnswerFragment;
import com.rendatro.scdjc_java.module.my.MyFragment;
import com.rendatro.scdjc_java.module.my.subscribe.HistorySubscribeFragment;
import com.rendatro.scdjc_java.module.my.subscribe.MySubscribeFragment;
import com.rendatro.scdjc_java.module.news.BlogFragment;
import com.rendatro.scdjc_java.module.news.LiveFragment;
import com.rendatro.scdjc_java.module.news.NewsFragment;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment;

/**
 * There is no catch-all overload, so a fragment whose static type is only Fragment matches none of
 * these and the call does not compile.
 */
public interface UiInjector {
    void inject(FeedFragment fragment);

    void inject(HomeFragment fragment);

    void inject(RealTimeFragment fragment);

    void inject(PhoneValidateFragment fragment);

    void inject(RiskTestFragment fragment);

    void inject(InfoFragment fragment);

    void inject(MySubscribeFragment fragment);

    void inject(HistorySubscribeFragment fragment);

    void inject(AnswerFragment fragment);

    void inject(NewsFragment fragment);

    void inject(MyFragment fragment);

    void inject(FeeFragment fragment);

    void inject(HomeListFragment fragment);

    void inject(LiveFragment fragment);

    void inject(BlogFragment fragment);

    void inject(StrategyFragment fragment);
}
