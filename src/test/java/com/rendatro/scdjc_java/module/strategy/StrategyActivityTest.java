/*
 * Tests StrategyActivity's two tabs, 全部策略 and 精选策略, each backed by a fragment whose RecyclerView's
 * StrategyAdapter data supplies the titles. The class runs with a 1200dp screen height. The page
 * and titles helpers pick fragments by their position in the fragment manager, so the order of
 * attached fragments must match the tab order. Both tests wait on title counts because the lists
 * fill after the activity is set up.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.StrategyAdapter;
import com.rendatro.scdjc_java.bean.StrategyData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "h1200dp")
public class StrategyActivityTest extends AppTestBase {

    @Test
    public void tabsListAllAndFeaturedStrategies() {
        StrategyActivity activity = Robolectric.buildActivity(StrategyActivity.class).setup().get();
        // The tab strip's first child holds one view per tab, so its children are the tabs read
        // and clicked below.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(Arrays.asList("全部策略", "精选策略"), texts(tabs));
        assertTrue(texts(activity.findViewById(R.id.toolbar)).contains("投资策略"));
        waitFor(() -> titles(activity, 0).size() == 6);
        assertEquals("低价转债稳健增强", titles(activity, 0).get(5));
        assertTrue(texts(page(activity, 0)).containsAll(Arrays.asList("科技成长中线布局", "100", "赠7天订阅时长", "消费龙头估值修复")));
        tabs.getChildAt(1).performClick();
        // The featured list holds three of the six titles, in its own order.
        waitFor(() -> titles(activity, 1).size() == 3);
        assertEquals(Arrays.asList("科技成长中线布局", "消费龙头估值修复", "政策受益主题轮动"), titles(activity, 1));
        assertTrue(texts(page(activity, 1)).contains("政策受益主题轮动"));
    }

    @Test
    public void turningThePhoneKeepsEachTabsList() {
        // recreate() runs before get(), so the checks see only the rebuilt activity and its
        // fragments.
        StrategyActivity activity = Robolectric.buildActivity(StrategyActivity.class).setup().recreate().get();
        waitFor(() -> titles(activity, 0).size() == 6);
        assertEquals("科技成长中线布局", titles(activity, 0).get(0));
    }

    /**
     * Returns null while that fragment has no view yet; an index past the attached fragments
     * throws.
     */
    private static View page(StrategyActivity activity, int index) {
        Fragment fragment = activity.getSupportFragmentManager().getFragments().get(index);
        return fragment.getView();
    }

    private static List<String> titles(StrategyActivity activity, int index) {
        List<String> titles = new ArrayList<>();
        View page = page(activity, index);
        // Returns an empty list when the page has no view or the adapter is unset, so the waiting
        // condition is simply false instead of throwing.
        if (page == null) return titles;
        StrategyAdapter adapter = (StrategyAdapter) ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recycler)).getAdapter();
        if (adapter != null) for (StrategyData data : adapter.getData()) titles.add(data.title);
        return titles;
    }
}
