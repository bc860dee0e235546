/*
 * Covers the first page of the news tab. It waits for the list and expects seven rows, with row 0
 * holding a banner. It taps the banner's first pager child and then row 3, reading the article_id
 * that each tap puts in the started intent. Scrolling to the end must show the end marker without
 * adding rows, and a refresh must keep the count.
 */
package com.rendatro.scdjc_java.module.news;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsFragmentTest extends AppTestBase {

    @Test
    public void bannerAndRowsOpenTheArticleRefreshAndLoadMoreToTheEnd() throws Exception {
        MainTabActivity main = mainAt(R.id.ll_news);
        View news = page(shownTab(main), 0).getView();
        waitFor(() -> rows(news) > 0);
        assertEquals(7, rows(news));
        assertTrue(texts(row(news, 0)).contains("央行开展逆回购操作 市场流动性保持合理充裕"));
        assertTrue(texts(row(news, 2)).containsAll(Arrays.asList("两市成交额重回万亿 科技板块领涨", "0", "980")));
        // The banner lives inside row 0, so the test finds its ViewPager and clicks the first page
        // child rather than the row itself.
        click(find(row(news, 0).findViewById(R.id.mBanner), ViewPager.class).getChildAt(0));
        Intent banner = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), banner.getComponent().getClassName());
        assertEquals("201", banner.getStringExtra("article_id"));
        click(row(news, 3));
        assertEquals("203", shadowOf(main).getNextStartedActivity().getStringExtra("article_id"));
        scrollToEnd(news);
        waitFor(() -> shown(news, R.id.load_more_load_end_view));
        assertEquals(7, rows(news));
        pull(news);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(7, rows(news));
    }
}
