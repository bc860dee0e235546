/*
 * Checks the custom-tailoring screen's three ranking tabs. `page(i)` returns the view of the i-th
 * tailoring fragment, and `names(i)` returns the first text of each row in it. `open` waits until
 * the first tab shows five advisers and returns the tab strip. The tests cover each tab's order
 * and subtitle, opening an adviser, a refresh followed by load-more that keeps a single copy of
 * each adviser, and a recreate that keeps each tab's ranking.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.my.TailorFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class TailorActivityTest extends AppTestBase {
    private TailorActivity activity;

    /**
     * Fragments are filtered to the tailoring type and indexed in the order the manager holds
     * them. The result is null while the page for that index does not exist yet.
     */
    private View page(int index) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof TailorFragment) pages.add(fragment);
        return pages.size() > index ? pages.get(index).getView() : null;
    }

    /**
     * Only rows that are children of the recycler are counted. A missing page gives an empty list,
     * so callers can wait on the size.
     */
    private List<String> names(int index) {
        List<String> names = new ArrayList<>();
        View page = page(index);
        if (page != null) {
            RecyclerView recycler = page.findViewById(R.id.recycler);
            for (int i = 0; i < recycler.getChildCount(); i++) names.add(texts(recycler.getChildAt(i)).get(0));
        }
        return names;
    }

    private ViewGroup open() {
        activity = Robolectric.buildActivity(TailorActivity.class).setup().get();
        waitFor(() -> names(0).size() == 5);
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
    }

    @Test
    public void threeTabsRankTheAdvisers() {
        ViewGroup tabs = open();
        assertTrue(texts(activity.findViewById(R.id.tb_title)).contains("私人订制"));
        assertEquals(Arrays.asList("好评最多", "人气最高", "购买最多"), texts(tabs));
        // The first row's texts in order are the name, an empty subtitle on this tab, "2000" and
        // the button text.
        assertEquals(Arrays.asList("王磊老师", "", "2000", "订制"), texts(row(page(0), 0)));
        tabs.getChildAt(1).performClick();
        waitFor(() -> names(1).size() == 5);
        // Ranked by popularity. The subtitle then reads "人气值:" followed by the value, 2360 for the
        // first row.
        assertEquals(Arrays.asList("李静老师", "陈晨老师", "王磊老师", "张伟老师", "刘洋老师"), names(1));
        assertEquals("人气值:2360", texts(row(page(1), 0)).get(1));
        tabs.getChildAt(2).performClick();
        waitFor(() -> names(2).size() == 5);
        assertEquals(Arrays.asList("陈晨老师", "李静老师", "王磊老师", "张伟老师", "刘洋老师"), names(2));
        assertEquals("购买量:75", texts(row(page(2), 0)).get(1));
        // On the purchase tab, row 1 is 李静老师, so the adviser screen must receive id "102" and that
        // name.
        click(row(page(2), 1).findViewById(R.id.iv_puber));
        Intent adviser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PuberActivity.class.getName(), adviser.getComponent().getClassName());
        assertEquals("102", adviser.getStringExtra("puber_id"));
        assertEquals("李静老师", adviser.getStringExtra("puber_name"));
    }

    @Test
    public void refreshKeepsOneCopyAndLoadMoreEnds() {
        open();
        SmartRefreshLayout refresh = page(0).findViewById(R.id.smartRefresh);
        // `autoRefresh` returns true only when a refresh actually started.
        assertTrue(refresh.autoRefresh());
        // Load-more is retried until it can start, which can only happen after the refresh has
        // finished.
        waitFor(refresh::autoLoadMore);
        // the footer's line, which stays set while the footer is hidden
        waitFor(() -> "没有更多数据了".equals(text(find(find(refresh, ClassicsFooter.class), TextView.class))));
        // After the refresh and an empty load-more, each of the five advisers appears once, in the
        // first tab's order.
        assertEquals(Arrays.asList("王磊老师", "李静老师", "张伟老师", "陈晨老师", "刘洋老师"), names(0));
    }

    @Test
    public void turningThePhoneKeepsEachTabsRanking() {
        // `recreate()` rebuilds the activity as a configuration change would. The second tab must
        // still load its own popularity ranking afterwards.
        activity = Robolectric.buildActivity(TailorActivity.class).setup().recreate().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> names(1).size() == 5);
        assertEquals("人气值:2360", texts(row(page(1), 0)).get(1));
    }
}
