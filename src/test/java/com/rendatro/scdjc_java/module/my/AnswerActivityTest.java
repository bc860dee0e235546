/*
 * Drives paid answers. Each question row shows a points price, and tapping it raises a
 * BuySureDialog with the current balance. Committing either buys the answer and opens the pay
 * result page, or sends the user to recharge when the balance is too low. Results fed back through
 * the shadow step the activity on: a successful pay result leads to MyBuyActivity, and returning
 * from there reloads the list so the bought answer appears. The server fixture's balances and
 * purchases confirm what was charged.
 */
package com.rendatro.scdjc_java.module.my;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.view.BuySureDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnswerActivityTest extends AppTestBase {

    private AnswerActivity answers;

    private View list() {
        return answers.findViewById(R.id.recycler);
    }

    /**
     * Remembers the latest dialog before tapping. The wait then demands a different BuySureDialog,
     * because a dialog left over from an earlier tap would otherwise satisfy the check at once.
     * The dialog's decor view is returned so its fields can be looked up.
     */
    private View tapBuy(String question) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(row(list(), question).findViewById(R.id.tv_buy));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BuySureDialog && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * The started intent arrives only after a server reply, so it is polled. The one-element array
     * carries the intent out of the lambda, which cannot assign a local variable.
     */
    private Intent next() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(answers).getNextStartedActivity()) != null);
        return next[0];
    }

    private AnswerActivity open(String account) {
        loginAs(account);
        answers = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        // The screen counts as ready once any view shows price text, meaning the question rows and
        // their buy buttons have been bound.
        waitFor(() -> withText(list(), "积分查看") != null);
        return answers;
    }

    @Test
    public void buysAnAnswerThenShowsMyPurchasesAndTheAnswer() {
        open("13800138000");
        View row = row(list(), "问：新手如何控制仓位？");
        assertEquals("20积分查看", text(row.findViewById(R.id.tv_buy)));
        assertEquals(View.GONE, row.findViewById(R.id.tv_answer).getVisibility());
        View dialog = tapBuy("问：新手如何控制仓位？");
        assertEquals("确定购买", text(dialog.findViewById(R.id.tv_buy_title)));
        assertEquals("当前余额 1195积分", text(dialog.findViewById(R.id.tv_current_money)));
        click(dialog.findViewById(R.id.tv_commit));
        Intent page = next();
        assertEquals(PayResultActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBooleanExtra("result", false));
        // The price shown was 20 and the balance 1195, so the server balance drops to 1175 and the
        // answer id is added to the purchases.
        assertEquals(1175, server.balance("13800138000"));
        assertTrue(server.user("13800138000").purchases.contains("an802"));
        // An OK result from the pay page makes the activity open MyBuyActivity. A canceled return
        // from there is enough to reload the list, which then shows the answer text and hides the
        // buy button.
        shadowOf(answers).receiveResult(page, Activity.RESULT_OK, null);
        Intent myBuy = next();
        assertEquals(MyBuyActivity.class.getName(), myBuy.getComponent().getClassName());
        shadowOf(answers).receiveResult(myBuy, Activity.RESULT_CANCELED, null);
        waitFor(() -> withText(list(), "答：先用三成仓位练习") != null);
        assertEquals(View.GONE, row(list(), "问：新手如何控制仓位？").findViewById(R.id.tv_buy).getVisibility());
    }

    @Test
    public void aRefusedBuyFailsAndALowBalanceLeadsToRecharge() {
        open("13900139000");
        click(row(list(), "问：手里的银行股要不要换掉？").findViewById(R.id.iv_puber));
        Intent puber = next();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        click(tapBuy("问：手里的银行股要不要换掉？").findViewById(R.id.tv_commit));
        Intent page = next();
        assertFalse(page.getBooleanExtra("result", true));
        assertEquals("该问题尚未回答", page.getStringExtra("result_error"));
        // The balance is lowered on the server to 10, below the price. The dialog then shows the
        // shortage title, and commit closes it and opens recharge instead of charging, so the
        // balance stays 10.
        server.user("13900139000").balance = 10;
        View dialog = tapBuy("问：科技股回调后还能上车吗？");
        assertEquals("余额不足", text(dialog.findViewById(R.id.tv_buy_title)));
        click(dialog.findViewById(R.id.tv_commit));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RechargeActivity.class.getName(), next().getComponent().getClassName());
        assertEquals(10, server.balance("13900139000"));
    }
}
