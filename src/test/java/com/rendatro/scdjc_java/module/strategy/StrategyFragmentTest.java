/*
 * Drives the strategy list inside StrategyActivity under Robolectric against the shared test
 * server. start() builds the activity and waits for its first fragment to have a view. It keeps
 * that view in list and waits for strategy 601's title, so it must run before activity or list are
 * used. The tests buy from a row and follow the pay-result hand-off into the detail. They also
 * check the login gate, the balance gate and a refusal by the server, open the detail and the
 * adviser from a row, and pull to refresh and page to the end.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen keeps the rows under test laid out; the refresh test shrinks the screen so the
 * list has to scroll to its end.
 */
@Config(qualifiers = "h1200dp")
public class StrategyFragmentTest extends AppTestBase {
    private StrategyActivity activity;
    private View list;

    private ShadowActivity start() {
        activity = Robolectric.buildActivity(StrategyActivity.class).setup().get();
        // Fragment 0 is taken to be the list; its view may not exist right after setup, so this
        // polls before reading it.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().get(0).getView() != null);
        list = activity.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> texts(list).contains("科技成长中线布局"));
        return shadowOf(activity);
    }


    @Test
    public void buyFromTheListChargesAndOpensTheDetail() {
        loginAs("13800138000");
        ShadowActivity shadow = start();
        click(row(list, 0).findViewById(R.id.btn_buy));
        waitFor(() -> dialogTexts().contains("确认购买"));
        // The dialog shows the balance before charging: 1195积分, which the 100积分 price brings down
        // to 1095, as asserted below.
        assertTrue(dialogTexts().contains("当前余额 1195积分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent result = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result flag is true on success; the refusal in the next test sends false.
        assertTrue(result.getBooleanExtra("result", false));
        assertEquals(1095, server.balance("13800138000"));
        assertTrue(server.user("13800138000").purchases.contains("st601"));
        // runFor lets pending work run for 50 ms so that the row is redrawn as bought, its button
        // now reading 查看.
        runFor(50);
        assertTrue(texts(row(list, 0)).contains("查看"));
        // Handing RESULT_OK back from the pay-result screen opens the detail of the bought
        // strategy, 601.
        shadow.receiveResult(result, Activity.RESULT_OK, new Intent());
        Intent detail = shadow.getNextStartedActivityForResult().intent;
        assertEquals(StrategyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("601", detail.getStringExtra("strategy_id"));
    }

    @Test
    public void buyNeedsLoginAndEnoughBalance() {
        ShadowActivity shadow = start();
        // Without login, the row's buy button goes to LoginActivity.
        click(row(list, 0).findViewById(R.id.btn_buy));
        assertEquals(LoginActivity.class.getName(), started(activity));
        // This user's balance is short of 601's 100积分, and the dialog names that amount;
        // confirming leads to RechargeActivity.
        loginAs("13900139000");
        click(row(list, 0).findViewById(R.id.btn_buy));
        waitFor(() -> dialogTexts().contains("余额不足"));
        assertTrue(dialogTexts().contains("余额不足100积分"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(activity));
        // 50 积分 pays for 602 (no bonus days, its 购买 still at the row's end); the server refuses when the balance is gone meanwhile
        View buy = row(list, 1).findViewById(R.id.btn_buy);
        assertEquals(((View) buy.getParent()).getWidth(), buy.getRight());
        click(buy);
        waitFor(() -> dialogTexts().contains("确认购买"));
        // The balance is emptied after the dialog has opened, so only the server's own check at
        // confirm time can refuse.
        server.user("13900139000").balance = 0;
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent result = shadow.getNextStartedActivityForResult().intent;
        // A refusal still opens PayResultActivity, with result false and the server's 余额不足 as
        // result_error, and the row keeps its 购买 label.
        assertFalse(result.getBooleanExtra("result", true));
        assertEquals("余额不足", result.getStringExtra("result_error"));
        assertTrue(texts(row(list, 1)).contains("购买"));
    }

    @Test
    public void rowOpensTheDetailAndAvatarTheAdviser() {
        loginAs("13800138000");
        ShadowActivity shadow = start();
        // A row tap opens the detail for result; handing back RESULT_OK is enough for row 0 to
        // show 查看 after 50 ms.
        row(list, 0).performClick();
        ShadowActivity.IntentForResult detail = shadow.getNextStartedActivityForResult();
        assertEquals("601", detail.intent.getStringExtra("strategy_id"));
        shadow.receiveResult(detail.intent, Activity.RESULT_OK, new Intent());
        runFor(50);
        assertTrue(texts(row(list, 0)).contains("查看"));
        // 602 is bought already: its button opens the detail at once
        click(row(list, 1).findViewById(R.id.btn_buy));
        Intent bought = shadow.getNextStartedActivityForResult().intent;
        assertEquals(StrategyDetailActivity.class.getName(), bought.getComponent().getClassName());
        assertEquals("602", bought.getStringExtra("strategy_id"));
        // The adviser avatar passes both the id 102 and the name to PuberActivity.
        click(row(list, 1).findViewById(R.id.iv_teacher));
        Intent adviser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PuberActivity.class.getName(), adviser.getComponent().getClassName());
        assertEquals("102", adviser.getStringExtra("puber_id"));
        assertEquals("李静老师", adviser.getStringExtra("puber_name"));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void refreshReloadsAndLoadMoreEnds() throws Exception {
        loginAs("13800138000");
        start();
        // The purchase is added on the server directly, so only the pull-to-refresh reload can
        // turn row 0 into 查看.
        server.user("13800138000").purchases.add("st601");
        pull(list);
        waitFor(() -> "刷新成功".equals(toast()));
        runFor(50);
        assertTrue(texts(row(list, 0)).contains("查看"));
        // The list has six rows before and after scrolling to the end: reaching the end shows the
        // end text without adding rows.
        assertEquals(6, rows(list));
        scrollToEnd(list);
        waitFor(() -> texts(list).contains(activity.getString(R.string.load_more_end)));
        assertEquals(6, rows(list));
    }
}
