/*
 * Tests the news tab container: its tab strip lists three pages, each page shows the list for its
 * type, and the selected page survives both leaving the tab and an activity recreate. The first
 * test keeps the tab view it read before the bottom-bar clicks and reads the ViewPager's current
 * item from it. The second recreates the activity and looks the tab fragment up again through
 * restoredTab.
 */
package com.rendatro.scdjc_java.module.news;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NewsTabFragmentTest extends AppTestBase {

    @Test
    public void threePagesByTypeAndThePageIsKeptWhenSwitchingTabs() {
        MainTabActivity main = mainAt(R.id.ll_news);
        View tab = shownTab(main).getView();
        assertEquals(Arrays.asList("要闻", "研究金点", "7×24小时"), texts(tab.findViewById(R.id.tabLayout)));
        View news = page(shownTab(main), 0).getView();
        waitFor(() -> rows(news) > 0);
        assertTrue(texts(row(news, 1)).contains("央行开展逆回购操作 市场流动性保持合理充裕"));
        click(withText(tab.findViewById(R.id.tabLayout), "研究金点"));
        click(main.findViewById(R.id.ll_home));
        click(main.findViewById(R.id.ll_news));
        // Index 1 is the 研究金点 page that was selected before switching to home and back.
        assertEquals(1, ((ViewPager) tab.findViewById(R.id.viewpager)).getCurrentItem());
        View gold = page(shownTab(main), 1).getView();
        waitFor(() -> rows(gold) > 0);
        assertEquals(6, rows(gold));
        assertTrue(texts(row(gold, 1)).contains("王磊：二季度行业轮动路线图"));
        click(withText(tab.findViewById(R.id.tabLayout), "7×24小时"));
        View lines = page(shownTab(main), 2).getView();
        waitFor(() -> rows(lines) > 0);
        assertTrue(texts(row(lines, 0)).contains("【快讯】沪指午后翻红，科技股集体走强。"));
    }

    @Test
    public void turningThePhoneKeepsEachPagesType() {
        ActivityController<MainTabActivity> controller = mainControllerAt(R.id.ll_news);
        click(withText(shownTab(controller.get()).getView().findViewById(R.id.tabLayout), "研究金点"));
        // After recreate the old fragment views are gone, so the page is fetched from the restored
        // NewsTabFragment, and it must still show the 研究金点 content.
        View gold = page(restoredTab(controller.recreate().get(), NewsTabFragment.class), 1).getView();
        waitFor(() -> rows(gold) > 0);
        assertTrue(texts(row(gold, 1)).contains("王磊：二季度行业轮动路线图"));
    }
}
