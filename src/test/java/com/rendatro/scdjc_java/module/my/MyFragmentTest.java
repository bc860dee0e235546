/*
 * Checks the "my" tab of MainTabActivity. Logged in, it shows the profile and balance fetched from
 * the server, places the header below the status bar padding, and opens each entry's activity with
 * the expected extras. The risk-test and signing links come from their own request, so they are
 * polled. Logged out, the login block shows instead, and the guarded entries lead to
 * LoginActivity.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.TailorActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.message.MyNewsActivity;
import com.rendatro.scdjc_java.module.my.subscribe.SubscribeActivity;
import com.rendatro.scdjc_java.module.setting.SettingActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends AppTestBase {

    private MainTabActivity main;
    private View my;

    /**
     * This overload clicks a view found inside the tab's view and returns the next started intent,
     * or null if none was queued.
     */
    private Intent click(int id) {
        click(my.findViewById(id));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Waits until the shown tab fragment has a view. It then clears the intents queued during
     * startup, so every later check sees only its own click.
     */
    private MainTabActivity openMyTab() {
        main = mainAt(R.id.ll_my);
        waitFor(() -> (my = shownTab(main).getView()) != null);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void showsTheUserAndOpensItsEntries() {
        loginAs("13800138000");
        openMyTab();
        TextView money = my.findViewById(R.id.tv_money);
        waitFor(() -> "账户余额：1195".equals(money.getText().toString()));
        assertEquals("昵称：投资小白", text(my.findViewById(R.id.tv_user_name)));
        assertEquals("账号：13800138000", text(my.findViewById(R.id.tv_user_account)));
        // the header's content starts below the status bar's padding, not clipped by it
        int top = my.findViewById(R.id.head).getPaddingTop();
        assertTrue(my.findViewById(R.id.layout_login).getTop() >= top && my.findViewById(R.id.iv_user_photo).getTop() >= top);
        assertEquals(View.GONE, my.findViewById(R.id.layout_unlogin).getVisibility());
        // The news dot is set by a separate load after the profile arrives, so it is awaited on
        // its own.
        waitFor(() -> my.findViewById(R.id.v_news).getVisibility() == View.VISIBLE);
        Intent setting = click(R.id.tv_setting);
        assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
        // The -9 default tells a missing extra apart from the real state 0.
        assertEquals(0, setting.getIntExtra("prove_state", -9));
        assertEquals(server.user("13800138000").phoneNum, setting.getStringExtra("phone_num"));
        Intent photo = click(R.id.iv_user_photo);
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.user("13800138000").headImg, photo.getStringExtra("photo_url"));
        // Each pair is a view id and the activity a click on it must open, checked in order.
        Object[][] entries = {{R.id.tv_message, MyNewsActivity.class}, {R.id.tv_subscribe, SubscribeActivity.class},
                {R.id.layout_money, FeeActivity.class}, {R.id.layout_recharge, RechargeActivity.class},
                {R.id.layout_answer, AnswerActivity.class}, {R.id.layout_collect, CollectActivity.class},
                {R.id.layout_my_buy, MyBuyActivity.class}, {R.id.tv_strategy, StrategyActivity.class}, {R.id.tv_private, TailorActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), click((Integer) entry[0]).getComponent().getClassName());
        }
        Intent[] risk = new Intent[1];
        // the sign links arrive with their own request
        waitFor(() -> (risk[0] = click(R.id.layout_fxcp)).getStringExtra("web_url") != null);
        assertTrue(risk[0].getStringExtra("web_url").startsWith(server.baseUrl() + "sign/i/getH5?step=3"));
        // The links have arrived by now, so a single click already carries the step 8 URL.
        Intent sign = click(R.id.layout_zxqy);
        assertEquals(BaseWebActivity.class.getName(), sign.getComponent().getClassName());
        assertTrue(sign.getStringExtra("web_url").startsWith(server.baseUrl() + "sign/i/getH5?step=8"));
        Intent chat = click(R.id.layout_service);
        // The service entry starts its chat through a data URI carrying the target and title, not
        // through a component class.
        assertEquals("rong://com.rendatro.scdjc_java/conversation/private?targetId=1&title=11", chat.getDataString());
    }

    @Test
    public void loggedOutTheEntriesLeadToLogin() {
        openMyTab();
        // Gives the tab time to apply the logged-out state before its visibility is checked.
        runFor(300);
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_unlogin).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.layout_login).getVisibility());
        // Each of these entries, including settings and service, must open LoginActivity instead
        // of its own screen.
        for (int id : new int[]{R.id.layout_unlogin, R.id.tv_setting, R.id.layout_service, R.id.layout_money, R.id.layout_collect}) {
            assertEquals(LoginActivity.class.getName(), click(id).getComponent().getClassName());
        }
    }
}
