/*
 * Checks that the system message list loads its rows with type and time, and that opening the
 * screen resets the stored unread count.
 */
package com.rendatro.scdjc_java.module.message;

import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class SystemsNewsActivityTest extends AppTestBase {

    @Test
    public void listsTheMessagesAndClearsTheirCount() {
        loginAs("13800138000");
        SpUtils.getDefaultInstance().setInt("system_news", 3);
        SystemsNewsActivity news = Robolectric.buildActivity(SystemsNewsActivity.class).setup().get();
        View list = news.findViewById(R.id.recycler);
        waitFor(() -> row(list, "欢迎使用投顾服务") != null);
        View row = row(list, "您订阅的李静老师发布了新的加密直播");
        assertEquals("系统通知", text(row.findViewById(R.id.tv_type)));
        assertEquals("2024-05-20 15:31", text(row.findViewById(R.id.tv_time)));
        // The count was set to 3 before the activity was built, so a 0 here can only come from the
        // screen itself.
        assertEquals(0, SpUtils.getDefaultInstance().getInt("system_news"));
    }
}
