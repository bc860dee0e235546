package com.rendatro.scdjc_java.module.my.subscribe;

import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.my.MyUi;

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
        waitFor(() -> MyUi.row(pager, "李静老师") != null);
        assertTrue(MyUi.text(MyUi.row(pager, "李静老师"), R.id.tv_time).startsWith("到期时间： 20"));
        assertNull(MyUi.row(pager, "张伟老师"));
        MyUi.click(MyUi.row(pager, "李静老师"));
        Intent current = shadowOf(subscribe).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), current.getComponent().getClassName());
        assertEquals("102", current.getStringExtra("puber_id"));
        MyUi.click(MyUi.withText(subscribe.findViewById(R.id.tabLayout), "订阅历史"));
        waitFor(() -> MyUi.row(pager, "张伟老师") != null);
        View past = MyUi.row(pager, "张伟老师");
        assertEquals("10天/120积分", MyUi.text(past, R.id.tv_point));
        MyUi.click(past);
        assertEquals("103", shadowOf(subscribe).getNextStartedActivity().getStringExtra("puber_id"));
        MyUi.click(subscribe.findViewById(R.id.iv_back));
        assertTrue(subscribe.isFinishing());
    }
}
