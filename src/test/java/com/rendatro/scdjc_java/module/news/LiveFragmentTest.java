package com.rendatro.scdjc_java.module.news;

import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.Lists;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class LiveFragmentTest extends AppTestBase {

    private static int color(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getCurrentTextColor();
    }

    @Test
    public void linesWithFocusedOnesHighlightedRefreshAndLoadMoreToTheEnd() throws Exception {
        MainTabActivity main = Lists.mainAt(R.id.ll_news);
        Lists.tapTab(Lists.shown(main, NewsTabFragment.class).getView(), "7×24小时");
        View lines = Lists.page(Lists.shown(main, NewsTabFragment.class), 2).getView();
        waitFor(() -> Lists.rows(lines) > 0);
        assertEquals(8, Lists.rows(lines));
        int focus = main.getResources().getColor(R.color.feed_comment);
        assertEquals(focus, color(Lists.rowWith(lines, "【重磅】央行今日开展逆回购操作，中标利率维持不变，资金面平稳。")));
        assertEquals(focus, color(Lists.rowWith(lines, "【重磅】多部门联合发布促消费措施，涉及汽车与家电。")));
        assertNotEquals(focus, color(Lists.rowWith(lines, "【快讯】半导体板块持续活跃，多只个股涨停。")));
        assertEquals("3400", Lists.text(Lists.rowWith(lines, "【重磅】央行今日开展逆回购操作，中标利率维持不变，资金面平稳。"), R.id.tv_look));
        Lists.scrollToEnd(lines);
        waitFor(() -> Lists.endShown(lines));
        assertEquals(8, Lists.rows(lines));
        Lists.pull(lines);
        waitFor(() -> "刷新成功".equals(Lists.toast()));
        assertEquals(8, Lists.rows(lines));
    }
}
