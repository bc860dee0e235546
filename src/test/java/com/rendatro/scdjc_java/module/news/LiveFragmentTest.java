/*
 * Checks the 7×24小时 page of the news tab. It opens the main screen on the news section, switches
 * to the third page, and checks the row count, the text colour and view count of headline rows,
 * the load-more end marker and a refresh. Two helpers read a row's content colour and find rows by
 * their text, so the assertions do not depend on where those rows sit.
 */
package com.rendatro.scdjc_java.module.news;

import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LiveFragmentTest extends AppTestBase {

    private static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    /** The first row (in list order) showing that text. */
    private static View rowWith(View root, String text) {
        for (int i = 0; i < rows(root); i++) {
            View row = row(root, i);
            if (texts(row).contains(text)) return row;
        }
        // Failing here names the text that was expected, instead of letting a null row fail later
        // with a less useful error.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void linesWithFocusedOnesHighlightedRefreshAndLoadMoreToTheEnd() throws Exception {
        MainTabActivity main = mainAt(R.id.ll_news);
        click(withText(shownTab(main).getView().findViewById(R.id.tabLayout), "7×24小时"));
        View lines = page(shownTab(main), 2).getView();
        waitFor(() -> rows(lines) > 0);
        assertEquals(8, rows(lines));
        // Rows are compared against the feed_comment colour: both 【重磅】 rows must use it and the
        // 【快讯】 row must not.
        int focus = main.getResources().getColor(R.color.feed_comment);
        assertEquals(focus, color(rowWith(lines, "【重磅】央行今日开展逆回购操作，中标利率维持不变，资金面平稳。")));
        assertEquals(focus, color(rowWith(lines, "【重磅】多部门联合发布促消费措施，涉及汽车与家电。")));
        assertNotEquals(focus, color(rowWith(lines, "【快讯】半导体板块持续活跃，多只个股涨停。")));
        assertEquals("3400", text(rowWith(lines, "【重磅】央行今日开展逆回购操作，中标利率维持不变，资金面平稳。").findViewById(R.id.tv_look)));
        scrollToEnd(lines);
        waitFor(() -> shown(lines, R.id.load_more_load_end_view));
        assertEquals(8, rows(lines));
        pull(lines);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(8, rows(lines));
    }
}
