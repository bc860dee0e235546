/*
 * Tests the question-and-answer screen for one adviser. open launches it with the adviser extras
 * and waits until a given text shows in the list. The tests buy a locked answer, are refused for
 * low balance, ask a paid question and page the answer list to its end. The class-level tall
 * window keeps many rows laid out for row lookups, and the last test overrides it with a short one
 * so the list has to scroll and load more.
 */
package com.rendatro.scdjc_java.module.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1200dp-high window lets more rows be laid out at once, so row(list(), 1) and the text checks
 * find views without scrolling.
 */
@Config(qualifiers = "h1200dp")
public class QuestionActivityTest extends AppTestBase {
    private QuestionActivity activity;
    private ShadowActivity shadow;

    private View list() {
        return activity.findViewById(R.id.recycler);
    }

    private void open() {
        // By default, open waits for the locked question's text, so its row is on screen before
        // buying.
        open("问：白酒板块现在估值贵吗？");
    }

    private void open(String shown) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("puber_id", "102").putExtra("puber_name", "李静老师");
        activity = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
        waitFor(() -> texts(list()).contains(shown));
    }

    @Test
    public void lockedAnswerShowsItsPriceAndBuyingUnlocksIt() {
        loginAs("13800138000");
        open();
        assertTrue(texts(activity.findViewById(R.id.toolbar)).contains("问答"));
        // The locked row shows its 15-point view price while its answer text stays hidden, which
        // the next assertion checks.
        assertTrue(texts(list()).containsAll(Arrays.asList("李静老师", "证券从业资格号：A0120618080002", "15积分|提问",
                "15积分查看", "问：创业板指数后市怎么看？", "答：短期震荡为主，中期看好，建议关注有业绩支撑的成长股。")));
        assertFalse(texts(list()).contains("答：龙头估值已回到近五年中枢下方，具备中长期配置价值。"));
        // Row 1 holds the locked question, and its buy button opens the purchase confirmation.
        click(row(list(), 1).findViewById(R.id.tv_buy));
        waitFor(() -> dialogTexts().contains("确定购买"));
        assertTrue(dialogTexts().containsAll(Arrays.asList("15积分", "购买李静老师的问答")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult result = shadow.getNextStartedActivityForResult();
        assertEquals(PayResultActivity.class.getName(), result.intent.getComponent().getClassName());
        assertTrue(server.user("13800138000").purchases.contains("an803"));
        // The purchase is recorded under the answer id, and 1195 − 15 = 1180 remains.
        assertEquals(1180, server.balance("13800138000"));
        // The answer only appears after RESULT_OK is fed back from the pay-result screen, and the
        // price button then disappears.
        shadow.receiveResult(result.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(list()).contains("答：龙头估值已回到近五年中枢下方，具备中长期配置价值。"));
        assertFalse(texts(list()).contains("15积分查看"));
    }

    @Test
    public void buyingAnAnswerWithLowBalanceOffersRecharge() {
        loginAs("13800138000");
        // A balance of 10 is below the 15-point price, so the client refuses before any purchase
        // call.
        server.user("13800138000").balance = 10;
        open();
        click(row(list(), 1).findViewById(R.id.tv_buy));
        waitFor(() -> dialogTexts().contains("余额不足15积分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(activity));
        // The refusal happened before the server, so no purchase is recorded.
        assertFalse(server.user("13800138000").purchases.contains("an803"));
    }

    @Test
    public void askingNeedsTextAndBalanceThenReachesTheServer() {
        loginAs("13800138000");
        open();
        EditText question = activity.findViewById(R.id.et_question);
        // An empty question is rejected with a toast before any balance check or dialog.
        click(activity.findViewById(R.id.btn_question));
        assertEquals("提问内容不能为空", toast());
        question.setText("医药股还能拿吗？");
        // Again 10 is under the 15-point fee, so the shortfall dialog appears instead of the
        // confirmation.
        server.user("13800138000").balance = 10;
        click(activity.findViewById(R.id.btn_question));
        waitFor(() -> dialogTexts().contains("余额不足"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(activity));
        // With 100 points the confirmation appears; after confirming, 100 − 15 = 85 remains and a
        // fee is recorded under the adviser's question label.
        server.user("13800138000").balance = 100;
        click(activity.findViewById(R.id.btn_question));
        waitFor(() -> dialogTexts().contains("确认提问"));
        assertTrue(dialogTexts().containsAll(Arrays.asList("15积分", "当前余额 100积分", "向李静老师提问")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(85, server.balance("13800138000"));
        assertEquals("向李静老师提问", server.user("13800138000").fees.get(0).costName);
        Intent result = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("result_question", result.getStringExtra("result_type"));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void answersLoadMoreToTheEnd() {
        open("15积分|提问");
        scrollToEnd(activity.findViewById(R.id.recycler));
        waitFor(() -> texts(list()).contains(activity.getString(R.string.load_more_end)));
        // The first question appears exactly once, so later pages are appended without repeating
        // earlier rows.
        assertEquals(1, texts(list()).stream().filter("问：创业板指数后市怎么看？"::equals).count());
    }
}
