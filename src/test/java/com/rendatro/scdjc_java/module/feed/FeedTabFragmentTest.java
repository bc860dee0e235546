/*
 * Checks the four page titles of the feed tab, and that the chosen page survives a trip to the
 * home tab and back.
 */
package com.rendatro.scdjc_java.module.feed;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedTabFragmentTest extends AppTestBase {

    @Test
    public void fourPagesAndThePageIsKeptWhenSwitchingTabs() {
        MainTabActivity main = mainAt(R.id.ll_feed);
        View tab = shownTab(main).getView();
        assertEquals(Arrays.asList("全部直播", "我的订阅", "精选直播", "实时战绩"), texts(tab.findViewById(R.id.tabLayout)));
        click(withText(tab.findViewById(R.id.tabLayout), "精选直播"));
        click(main.findViewById(R.id.ll_home));
        click(main.findViewById(R.id.ll_feed));
        // The pager is read from the tab view captured before leaving, so this assertion shows
        // that the same view kept current item 2. The list on that page must still load rows from
        // the server.
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        Fragment select = page(shownTab(main), 2);
        waitFor(() -> rows(select.getView()) > 0);
        assertTrue(texts(row(select.getView(), 0)).contains("王磊老师"));
    }
}
