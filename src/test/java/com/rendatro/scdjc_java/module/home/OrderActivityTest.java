/*
 * Tests the subscription order screen for one adviser. open launches it with the adviser id and
 * name as extras and waits for the plan list, and choosePlanAndSubscribe selects a row and presses
 * subscribe. Each test then answers the latest dialog and checks the fake server's balance and
 * subscriptions, the activity result and the started pay-result screen. The second test runs
 * logged out first, then covers a client-side low-balance refusal and a refusal the server makes
 * after confirmation.
 */
package com.rendatro.scdjc_java.module.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrderActivityTest extends AppTestBase {
    /**
     * Set by open, so open must run before any helper or assertion that uses activity or shadow.
     */
    private OrderActivity activity;
    private ShadowActivity shadow;

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("puber_id", "101").putExtra("puber_name", "王磊老师");
        activity = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        shadow = shadowOf(activity);
        // The last plan's label is the signal that the whole plan list has loaded.
        waitFor(() -> texts(activity.findViewById(R.id.recycler)).contains("订阅360天"));
    }

    /**
     * plan is a row index within the decor view; 2 selects the 30-day plan at 300 points and 1 the
     * 5-day plan at 50 points.
     */
    private void choosePlanAndSubscribe(int plan) {
        click(row(activity.getWindow().getDecorView(), plan));
        // The 50 ms lets the selection be applied before the subscribe button is pressed.
        runFor(50);
        click(activity.findViewById(R.id.btn_subscribe));
    }


    /**
     * The hint's text is a Spanned whose first ClickableSpan is the customer-service link; calling
     * its onClick directly avoids having to aim a touch at the right character offset.
     */
    private void tapCustomerService() {
        TextView hint = activity.findViewById(R.id.order_hint);
        Spanned text = (Spanned) hint.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(hint);
    }

    @Test
    public void subscribesForTheChosenPlan() {
        loginAs("13800138000");
        open();
        assertTrue(texts(activity.findViewById(R.id.toolbar)).contains("订阅王磊老师"));
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList("王磊老师",
                "证券从业资格号：A0120618080001", "订阅后可查看老师全部加密直播，如有疑问请联系客服")));
        // Each plan renders three texts in order (label, price, unit), and prices are ten points a
        // day: 1 day gives 10, 30 days 300, and 360 days 3600.
        assertEquals(Arrays.asList("订阅1天", "10", "积分", "订阅5天", "50", "积分", "订阅30天", "300", "积分",
                "订阅90天", "900", "积分", "订阅180天", "1800", "积分", "订阅360天", "3600", "积分"), texts(activity.findViewById(R.id.recycler)));
        choosePlanAndSubscribe(2);
        waitFor(() -> dialogTexts().contains("确定订阅"));
        // The dialog shows the price, the current balance of 1195 and the plan; after confirming,
        // the server is expected to hold 1195 − 300 = 895.
        assertTrue(dialogTexts().containsAll(Arrays.asList("300积分", "当前余额 1195积分", "订阅王磊老师30天")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(activity::isFinishing);
        assertEquals(895, server.balance("13800138000"));
        assertEquals("30", server.user("13800138000").subscriptions.get(0).day);
        assertEquals("101", server.user("13800138000").subscriptions.get(0).subAdviser);
        // The activity sets RESULT_OK before finishing and starts the pay-result screen with the
        // order type and the amount paid.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("result_order", result.getStringExtra("result_type"));
        assertEquals("300", result.getStringExtra("money"));
    }

    @Test
    public void lowBalanceRefusalAndCustomerService() {
        open();
        // Without a session, the contact link leads to the login screen instead of a conversation.
        tapCustomerService();
        assertEquals(LoginActivity.class.getName(), started(activity));
        loginAs("13900139000");
        tapCustomerService();
        // Once logged in, the same link starts a private conversation URI whose targetId is 1.
        assertEquals("rong://com.rendatro.scdjc_java/conversation/private?targetId=1&title=11", started(activity));
        choosePlanAndSubscribe(2);
        // This second account cannot afford 300 points, so the shortfall dialog appears and its
        // confirm button opens recharge instead of paying.
        waitFor(() -> dialogTexts().contains("余额不足"));
        assertTrue(dialogTexts().contains("余额不足300积分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(activity));
        choosePlanAndSubscribe(1);
        waitFor(() -> dialogTexts().contains("确定订阅"));
        // The balance is zeroed only after the confirm dialog has appeared, so the refusal must
        // come from the server. The activity then starts the pay-result screen with result false
        // and the error text, and stays open.
        server.user("13900139000").balance = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent result = shadow.getNextStartedActivityForResult().intent;
        assertFalse(result.getBooleanExtra("result", true));
        assertEquals("余额不足", result.getStringExtra("result_error"));
        assertFalse(activity.isFinishing());
    }
}
