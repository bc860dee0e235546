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

    private static View page(MainTabActivity main) {
        Lists.tapTab(Lists.shown(main, FeedTabFragment.class).getView(), "实时战绩");
        View real = Lists.page(Lists.shown(main, FeedTabFragment.class), 3).getView();
        waitFor(() -> Lists.rows(real) > 0);
        return real;
    }

    @Test
    public void alertsListRefreshAndLoadMoreToTheEnd() throws Exception {
        View real = page(Lists.mainAt(R.id.ll_feed));
        assertEquals(6, Lists.rows(real));
        assertTrue(Lists.texts(Lists.row(real, 0)).containsAll(Arrays.asList("王磊老师", "05-20 09:35", "+12.36%",
                "在 05-20 09:35盘中直播中提示的$中芯国际(688981)$累计涨幅")));
        Lists.scrollToEnd(real);
        waitFor(() -> Lists.endShown(real));
        assertEquals(6, Lists.rows(real));
        Lists.pull(real);
        waitFor(() -> "刷新成功".equals(Lists.toast()));
        assertEquals(6, Lists.rows(real));
    }

    @Test
    public void avatarOpensTheAdviserAndAskingNeedsLogin() {
        MainTabActivity main = Lists.mainAt(R.id.ll_feed);
        View real = page(main);
        Lists.tap(Lists.row(real, 0).findViewById(R.id.iv_teacher));
        Intent puber = shadowOf(main).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        assertEquals("王磊老师", puber.getStringExtra("puber_name"));
        Lists.tap(Lists.row(real, 1).findViewById(R.id.tv_question));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000");
        Lists.tap(Lists.row(real, 1).findViewById(R.id.tv_question));
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("102", ask.getStringExtra("puber_id"));
        assertEquals("李静老师", ask.getStringExtra("puber_name"));
    }
}
