/*
 * Tests the page at position 3 of the feed tab, titled "实时战绩". page() switches to it and waits
 * until rows are loaded. The tests then check row text, the end of the list, refresh, and the
 * screens started by a row's avatar and question link, both logged out and logged in.
 */
package com.rendatro.scdjc_java.module.feed;

import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RealTimeFragmentTest extends AppTestBase {

    /**
     * Returns the page only after its first rows are bound, so every caller can index rows
     * straight away.
     */
    private static View page(MainTabActivity main) {
        click(withText(shownTab(main).getView().findViewById(R.id.tabLayout), "实时战绩"));
        View real = page(shownTab(main), 3).getView();
        waitFor(() -> rows(real) > 0);
        return real;
    }

    @Test
    public void alertsListRefreshAndLoadMoreToTheEnd() throws Exception {
        View real = page(mainAt(R.id.ll_feed));
        assertEquals(6, rows(real));
        assertTrue(texts(row(real, 0)).containsAll(Arrays.asList("王磊老师", "05-20 09:35", "+12.36%",
                "在 05-20 09:35盘中直播中提示的$中芯国际(688981)$累计涨幅")));
        // Scrolling to the end shows the end footer and the count stays at 6, so the server gives
        // no second page.
        scrollToEnd(real);
        waitFor(() -> shown(real, R.id.load_more_load_end_view));
        assertEquals(6, rows(real));
        // The pull reloads the same 6 rows; the "刷新成功" toast marks when the reload has finished.
        pull(real);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(6, rows(real));
    }

    @Test
    public void avatarOpensTheAdviserAndAskingNeedsLogin() {
        MainTabActivity main = mainAt(R.id.ll_feed);
        View real = page(main);
        click(row(real, 0).findViewById(R.id.iv_teacher));
        Intent puber = shadowOf(main).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        assertEquals("王磊老师", puber.getStringExtra("puber_name"));
        // Logged out, the question link starts LoginActivity instead of QuestionActivity.
        click(row(real, 1).findViewById(R.id.tv_question));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The login takes effect on the page already open, without a new main screen, so the link
        // checks login state when it is tapped.
        loginAs("13800138000");
        click(row(real, 1).findViewById(R.id.tv_question));
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
        // Row 1 belongs to adviser 102, so the question is addressed to that adviser.
        assertEquals("102", ask.getStringExtra("puber_id"));
        assertEquals("李静老师", ask.getStringExtra("puber_name"));
    }
}
