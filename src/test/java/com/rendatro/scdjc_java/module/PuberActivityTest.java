/*
 * Checks the adviser page opened with id "102" and the adviser's name. `open` stores the activity
 * and its shadow in fields and waits for the server's header. After that, `page` finds a tab's
 * fragment by type once it exists. The tests cover the header and the three tabs, subscribing
 * through the order screen with the result fed back, and the login gate in front of the subscribe,
 * question and message actions.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.home.QuestionActivity;
import com.rendatro.scdjc_java.module.feed.FeedFragment;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.news.BlogFragment;
import com.rendatro.scdjc_java.module.strategy.StrategyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "h1200dp")
public class PuberActivityTest extends AppTestBase {
    /**
     * Set only by `open`, so every test calls `open` before using `activity`, `shadow` or `page`.
     */
    private PuberActivity activity;
    private ShadowActivity shadow;

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PuberActivity.class)
                .putExtra("puber_id", "102").putExtra("puber_name", "李静老师");
        activity = Robolectric.buildActivity(PuberActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
        // The practice number arrives from the server, so text starting with "SAC" marks the
        // header as loaded.
        waitFor(() -> text(activity.findViewById(R.id.tv_practice_number)).startsWith("SAC"));
    }

    /**
     * Returns null until that tab's fragment has been created. Callers therefore test for null
     * inside `waitFor` before reading texts.
     */
    private View page(Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment)) return fragment.getView();
        return null;
    }


    @Test
    public void headerAndTabsComeFromTheServer() {
        open();
        assertEquals("李静老师", text(activity.findViewById(R.id.tv_title)));
        assertEquals("SAC执业号：A0120618080002", text(activity.findViewById(R.id.tv_practice_number)));
        assertEquals("李静 投资顾问 人气值：2360", text(activity.findViewById(R.id.tv_popularity)));
        assertEquals("深耕消费与医药赛道，注重基本面研究与风险控制。", text(activity.findViewById(R.id.tv_summary)));
        assertEquals(Arrays.asList("2", "97", "2"), Arrays.asList(text(activity.findViewById(R.id.tv_info_number)),
                text(activity.findViewById(R.id.tv_subscribe_number)), text(activity.findViewById(R.id.tv_answer_number))));
        // The tab strip's first child holds one view per tab, in tab order, so its children can be
        // clicked by index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0);
        assertEquals(Arrays.asList("直播", "投资策略", "博客"), texts(tabs));
        waitFor(() -> page(FeedFragment.class) != null && texts(page(FeedFragment.class)).contains("白酒板块午后异动，龙头放量上攻，短线可适当关注。"));
        tabs.getChildAt(1).performClick();
        waitFor(() -> page(StrategyFragment.class) != null && texts(page(StrategyFragment.class)).contains("消费龙头估值修复"));
        // The strategy tab must not show the title "科技成长中线布局".
        assertFalse(texts(page(StrategyFragment.class)).contains("科技成长中线布局"));
        tabs.getChildAt(2).performClick();
        waitFor(() -> page(BlogFragment.class) != null && texts(page(BlogFragment.class)).contains("李静：消费复苏的三条主线"));
    }

    @Test
    public void subscribingRefreshesTheLivesAndTheCount() {
        // A different user from the other tests, whose balance the server reports after
        // subscribing.
        loginAs("13900139000");
        open();
        // Before subscribing, the encrypted live entry shows only its locked text.
        waitFor(() -> page(FeedFragment.class) != null && texts(page(FeedFragment.class)).contains("加密直播，订阅后可查看"));
        click(activity.findViewById(R.id.layout_subscribe));
        ShadowActivity.IntentForResult order = shadow.getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        // The order screen is started for a result under request code 110, and the same intent is
        // later fed back with that code.
        assertEquals(110, order.requestCode);
        OrderActivity orderActivity = Robolectric.buildActivity(OrderActivity.class, order.intent).setup().get();
        waitFor(() -> texts(orderActivity.findViewById(R.id.recycler)).contains("订阅1天"));
        click(orderActivity.findViewById(R.id.btn_subscribe));
        waitFor(() -> dialogTexts().contains("确定订阅"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(orderActivity::isFinishing);
        assertEquals(42, server.balance("13900139000"));
        // Robolectric does not pass results between activities built separately, so the order
        // screen's result code is handed back by hand through `receiveResult`.
        shadow.receiveResult(order.intent, shadowOf(orderActivity).getResultCode(), null);
        // Handling that result refreshes the header, so the subscriber count rises from 97 to 98.
        assertEquals("98", text(activity.findViewById(R.id.tv_subscribe_number)));
        // After subscribing, the live tab reloads and shows the encrypted entry's full text.
        waitFor(() -> texts(page(FeedFragment.class)).contains("【加密】明日重点关注医药板块中的创新药方向，逢低分批布局，止损设在前低。"));
    }

    @Test
    public void actionsNeedLoginAndOpenTheirScreens() {
        open();
        // Logged out, each of the three actions must open the login screen instead of its own
        // screen.
        for (int id : new int[]{R.id.layout_subscribe, R.id.layout_question, R.id.layout_message}) {
            click(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(), started(activity));
        }
        loginAs("13800138000");
        click(activity.findViewById(R.id.layout_question));
        ShadowActivity.IntentForResult question = shadow.getNextStartedActivityForResult();
        assertEquals(QuestionActivity.class.getName(), question.intent.getComponent().getClassName());
        assertEquals("102", question.intent.getStringExtra("puber_id"));
        assertEquals("李静老师", question.intent.getStringExtra("puber_name"));
        click(activity.findViewById(R.id.layout_message));
        // The message action starts a conversation URI built from the adviser id and the name. The
        // name is percent-encoded as UTF-8 in the title parameter.
        assertEquals("rong://com.rendatro.scdjc_java/conversation/private?targetId=102&title=%E6%9D%8E%E9%9D%99%E8%80%81%E5%B8%88", started(activity));
        click(activity.findViewById(R.id.iv_puber));
        Intent photo = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The photo URL is built on the files path, which is the base URL with "app1/" replaced by
        // "files/".
        assertTrue(photo.getStringExtra("photo_url").startsWith(server.baseUrl().replace("app1/", "files/")));
        click(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }
}
