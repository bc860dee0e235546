/*
 * Opens the payment-result screen for each of the four result types, once as success and once as
 * failure. It checks the title, the message, the amount line, the time format and which layout is
 * visible, and what result each back button returns. Every case uses the amount "100" and the
 * error "余额不足" from `open`, so only the type and the success flag change.
 */
package com.rendatro.scdjc_java.module;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayResultActivityTest extends AppTestBase {

    /**
     * The money and error extras are always set. The success case must not show the error, and the
     * failure case must not need the money.
     */
    private static PayResultActivity open(boolean result, String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class).putExtra("result", result)
                .putExtra("result_type", type).putExtra("money", "100").putExtra("result_error", "余额不足");
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsSuccessOrFailureForEachTypeAndBackReturnsOkOnSuccess() {
        // The three arrays are parallel: index i gives a type, its title word and its amount line.
        String[] types = {"result_order", "result_question", "result_strategy", "result_recharge"};
        String[] titles = {"订阅", "提问", "购买", "充值"};
        // The amount prefix depends on the type. Order uses one wording, question and strategy
        // share one, and recharge has its own. Each prefix is followed by the money extra "100".
        String[] money = {"订阅积分100", "消费积分100", "消费积分100", "充值积分100"};
        for (int i = 0; i < types.length; i++) {
            PayResultActivity ok = open(true, types[i]);
            assertEquals(titles[i], ok.getSupportActionBar().getTitle().toString());
            assertEquals(titles[i] + "成功", text(ok.findViewById(R.id.tv_success)));
            assertEquals(money[i], text(ok.findViewById(R.id.tv_money)));
            // The time is formatted as four-digit year/month/day, then hours:minutes, for example
            // 2024/01/31 09:05.
            assertTrue(text(ok.findViewById(R.id.tv_time)).matches("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}"));
            assertEquals(View.GONE, ok.findViewById(R.id.layout_fail).getVisibility());
            click(ok.findViewById(R.id.btn_success_back));
            // Only the success back button reports `RESULT_OK`. The failure back button finishes
            // without it.
            assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
            assertTrue(ok.isFinishing());

            PayResultActivity failed = open(false, types[i]);
            assertEquals(titles[i], failed.getSupportActionBar().getTitle().toString());
            assertEquals(titles[i] + "失败", text(failed.findViewById(R.id.tv_fail)));
            assertEquals("余额不足", text(failed.findViewById(R.id.tv_wrong)));
            assertEquals(View.VISIBLE, failed.findViewById(R.id.layout_fail).getVisibility());
            assertEquals(View.GONE, failed.findViewById(R.id.layout_success).getVisibility());
            click(failed.findViewById(R.id.btn_cancel_back));
            assertNotEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
            assertTrue(failed.isFinishing());
        }
    }
}
