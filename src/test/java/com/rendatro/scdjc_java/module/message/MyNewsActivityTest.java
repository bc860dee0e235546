/*
 * Checks the message hub. Its unread badges come from two counts stored in SpUtils, and each of
 * its three entries opens a different message list. The counts are read when the screen becomes
 * visible, so the test changes them and cycles the activity to prove they are read again.
 */
package com.rendatro.scdjc_java.module.message;

import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyNewsActivityTest extends AppTestBase {

    @Test
    public void showsTheStoredBadgesAndOpensEachList() {
        loginAs("13800138000");
        SpUtils.getDefaultInstance().setInt("system_news", 3);
        // A zero count hides the badge entirely instead of showing "0".
        SpUtils.getDefaultInstance().setInt("comment_news", 0);
        ActivityController<MyNewsActivity> controller = Robolectric.buildActivity(MyNewsActivity.class).setup();
        MyNewsActivity news = controller.get();
        assertEquals(View.VISIBLE, news.findViewById(R.id.tv_system_num).getVisibility());
        assertEquals("3", text(news.findViewById(R.id.tv_system_num)));
        assertEquals(View.GONE, news.findViewById(R.id.tv_comment_num).getVisibility());
        click(news.findViewById(R.id.layout_system));
        assertEquals(SystemsNewsActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        click(news.findViewById(R.id.layout_my_comment));
        assertEquals(MyCommentActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        click(news.findViewById(R.id.layout_teacher_comment));
        assertEquals(ReceiveCommentActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        // The stored counts change after the screen is already open. Pausing and resuming the same
        // instance makes it read them again, so the system badge disappears and the comment badge
        // shows 2 without the activity being recreated.
        SpUtils.getDefaultInstance().setInt("system_news", 0);
        SpUtils.getDefaultInstance().setInt("comment_news", 2);
        controller.pause().resume();
        assertEquals(View.GONE, news.findViewById(R.id.tv_system_num).getVisibility());
        assertEquals("2", text(news.findViewById(R.id.tv_comment_num)));
    }
}
