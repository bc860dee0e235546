/*
 * Checks the subscriptions screen. Its pager has a current tab and a history tab. Current rows
 * show an expiry time, and history rows show the days and points paid. Tapping either kind opens
 * PuberActivity for that adviser, and the back button finishes the activity.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubscribeActivityTest extends AppTestBase {

    @Test
    public void listsCurrentAndPastSubscriptionsAndOpensTheAdviser() {
        loginAs("13800138000");
        SubscribeActivity subscribe = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        View pager = subscribe.findViewById(R.id.vp_subscribe);
        waitFor(() -> row(pager, "李静老师") != null);
        // Only the prefix of the expiry line is checked, because the time itself varies.
        assertTrue(text(row(pager, "李静老师").findViewById(R.id.tv_time)).startsWith("到期时间： 20"));
        // A past subscription is not listed in the current tab.
        assertNull(row(pager, "张伟老师"));
        click(row(pager, "李静老师"));
        Intent current = shadowOf(subscribe).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), current.getComponent().getClassName());
        assertEquals("102", current.getStringExtra("puber_id"));
        click(withText(subscribe.findViewById(R.id.tabLayout), "订阅历史"));
        waitFor(() -> row(pager, "张伟老师") != null);
        View past = row(pager, "张伟老师");
        assertEquals("10天/120积分", text(past.findViewById(R.id.tv_point)));
        click(past);
        // The history row opens the adviser with id 103, while the current one opened 102.
        assertEquals("103", shadowOf(subscribe).getNextStartedActivity().getStringExtra("puber_id"));
        click(subscribe.findViewById(R.id.iv_back));
        assertTrue(subscribe.isFinishing());
    }
}
