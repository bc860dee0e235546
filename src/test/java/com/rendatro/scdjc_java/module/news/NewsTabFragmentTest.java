package com.rendatro.scdjc_java.module.news;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.Lists;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsTabFragmentTest extends AppTestBase {

    @Test
    public void threePagesByTypeAndThePageIsKeptWhenSwitchingTabs() {
        MainTabActivity main = Lists.mainAt(R.id.ll_news);
        View tab = Lists.shown(main, NewsTabFragment.class).getView();
        assertEquals(Arrays.asList("要闻", "研究金点", "7×24小时"), Lists.texts(tab.findViewById(R.id.tabLayout)));
        View news = Lists.page(Lists.shown(main, NewsTabFragment.class), 0).getView();
        waitFor(() -> Lists.rows(news) > 0);
        assertTrue(Lists.texts(Lists.row(news, 1)).contains("央行开展逆回购操作 市场流动性保持合理充裕"));
        Lists.tapTab(tab, "研究金点");
        Lists.tap(main.findViewById(R.id.ll_home));
        Lists.tap(main.findViewById(R.id.ll_news));
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewpager)).getCurrentItem());
        View gold = Lists.page(Lists.shown(main, NewsTabFragment.class), 1).getView();
        waitFor(() -> Lists.rows(gold) > 0);
        assertEquals(6, Lists.rows(gold));
        assertTrue(Lists.texts(Lists.row(gold, 1)).contains("王磊：二季度行业轮动路线图"));
        Lists.tapTab(tab, "7×24小时");
        View lines = Lists.page(Lists.shown(main, NewsTabFragment.class), 2).getView();
        waitFor(() -> Lists.rows(lines) > 0);
        assertTrue(Lists.texts(Lists.row(lines, 0)).contains("【快讯】沪指午后翻红，科技股集体走强。"));
    }
}
