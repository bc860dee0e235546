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
        MainTabActivity main = Lists.mainAt(R.id.ll_feed);
        View tab = Lists.shown(main, FeedTabFragment.class).getView();
        assertEquals(Arrays.asList("全部直播", "我的订阅", "精选直播", "实时战绩"), Lists.texts(tab.findViewById(R.id.tabLayout)));
        Lists.tapTab(tab, "精选直播");
        Lists.tap(main.findViewById(R.id.ll_home));
        Lists.tap(main.findViewById(R.id.ll_feed));
        ViewPager pager = tab.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        Fragment select = Lists.page(Lists.shown(main, FeedTabFragment.class), 2);
        waitFor(() -> Lists.recycler(select.getView()).getAdapter().getItemCount() > 0);
        assertTrue(Lists.texts(Lists.row(select.getView(), 0)).contains("王磊老师"));
    }
}
