/*
 * Checks the recharge screen. It shows the balance, lets the user pick a preset amount or type
 * one, validates the amount, and creates an order on the server. After the pay step it opens
 * PayResultActivity with the outcome and finishes. PayTask's test flag decides whether payment
 * reports success, and the server only credits an order once it is marked paid. An expired login
 * is reported by toast when the screen opens.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RechargeActivityTest extends AppTestBase {

    private RechargeActivity recharge;

    private RechargeActivity open() {
        loginAs("13800138000");
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> "1195积分".equals(text(recharge.findViewById(R.id.tv_money))));
        return recharge;
    }

    /**
     * Clicks the amount label in the holder at the given adapter position. The holder must already
     * be bound, or the lookup returns null.
     */
    private void tapAmount(int position) {
        RecyclerView amounts = recharge.findViewById(R.id.recycler);
        amounts.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_fee).performClick();
    }

    private void commit() {
        click(recharge.findViewById(R.id.btn_commit));
    }

    private Intent waitForResultPage() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(recharge).getNextStartedActivity()) != null);
        assertEquals(PayResultActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void aPaidOrderRaisesTheBalanceAndShowsSuccess() throws InterruptedException {
        open();
        tapAmount(1);
        assertEquals("500", ((EditText) recharge.findViewById(R.id.et_fee)).getText().toString());
        // The flag is restored in the finally block, so later tests start with payment reporting
        // unpaid again.
        PayTask.setPaidForTest(true);
        try {
            recharge.findViewById(R.id.btn_commit).performClick();
            // The order is created off the main thread, so this polls up to 500 times 20 ms, about
            // 10 s, until it exists. It is then marked paid before the result page is awaited.
            for (int i = 0; i < 500 && server.ordersOf("13800138000").isEmpty(); i++) Thread.sleep(20);
            assertTrue(server.markOrderPaid(server.lastOrderId()));
            Intent page = waitForResultPage();
            assertTrue(page.getBooleanExtra("result", false));
            assertEquals("500", page.getStringExtra("money"));
            assertTrue(recharge.isFinishing());
            // 1195 plus the 500 paid gives 1695.
            assertEquals(1695, server.balance("13800138000"));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    @Test
    public void emptyRefusedAndUnpaidOrdersDoNotCharge() {
        open();
        // An empty field is refused by an immediate toast, while the zero check's toast is
        // awaited.
        commit();
        assertEquals("请输入充值金额~", toast());
        ((EditText) recharge.findViewById(R.id.et_fee)).setText("0");
        commit();
        waitFor(() -> "充值金额必须大于0".equals(toast()));
        RecyclerView amounts = recharge.findViewById(R.id.recycler);
        assertEquals("1万元", text(amounts.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.tv_fee)));
        // Position 6 is the largest preset. Position 7 leaves the field empty instead of filling
        // in an amount.
        tapAmount(7);
        assertEquals("", ((EditText) recharge.findViewById(R.id.et_fee)).getText().toString());
        // an amount too long for an int is not taken
        ((EditText) recharge.findViewById(R.id.et_fee)).setText("12345678901");
        // The field keeps only the first nine digits, so 12345678901 becomes 123456789.
        assertEquals("123456789", ((EditText) recharge.findViewById(R.id.et_fee)).getText().toString());
        ((EditText) recharge.findViewById(R.id.et_fee)).setText("300");
        // Payment reports unpaid here, so the 300 order is never credited: the result page reports
        // failure and the balance stays 1195.
        commit();
        Intent page = waitForResultPage();
        assertFalse(page.getBooleanExtra("result", true));
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, page).setup().get();
        assertEquals("充值失败", text(result.findViewById(R.id.tv_fail)));
        assertEquals("订单未支付", text(result.findViewById(R.id.tv_wrong)));
        assertEquals(1195, server.balance("13800138000"));
    }

    @Test
    public void anExpiredLoginIsToldOnOpening() {
        loginAs("13800138000");
        // Resetting the server drops the session, so the first request gets the expired-login
        // reply and the balance text stays empty.
        server.reset();
        recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> "登录已过期，请重新登录".equals(toast()));
        assertEquals("", text(recharge.findViewById(R.id.tv_money)));
    }
}
