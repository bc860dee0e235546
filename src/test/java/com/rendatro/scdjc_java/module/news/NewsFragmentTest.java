package com.rendatro.scdjc_java.module.news;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.Lists;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsFragmentTest extends AppTestBase {

    private static ViewPager pagerIn(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = pagerIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void bannerAndRowsOpenTheArticleRefreshAndLoadMoreToTheEnd() throws Exception {
        MainTabActivity main = Lists.mainAt(R.id.ll_news);
        View news = Lists.page(Lists.shown(main, NewsTabFragment.class), 0).getView();
        waitFor(() -> Lists.rows(news) > 0);
        assertEquals(7, Lists.rows(news));
        assertTrue(Lists.texts(Lists.row(news, 0)).contains("央行开展逆回购操作 市场流动性保持合理充裕"));
        assertTrue(Lists.texts(Lists.row(news, 2)).containsAll(Arrays.asList("两市成交额重回万亿 科技板块领涨", "0", "980")));
        Lists.tap(pagerIn(Lists.row(news, 0).findViewById(R.id.mBanner)).getChildAt(0));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("201", banner.getStringExtra("article_id"));
        Lists.tap(Lists.row(news, 3));
        assertEquals("203", shadowOf(main).getNextStartedActivity().getStringExtra("article_id"));
        Lists.scrollToEnd(news);
        waitFor(() -> Lists.endShown(news));
        assertEquals(7, Lists.rows(news));
        Lists.pull(news);
        waitFor(() -> "刷新成功".equals(Lists.toast()));
        assertEquals(7, Lists.rows(news));
    }
}
