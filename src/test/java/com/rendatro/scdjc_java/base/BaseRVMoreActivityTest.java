/*
 * Checks the same paging cycle on the activity-based base class through the user's own comment
 * list. It seeds 19 comments, waits for a first page of 15, forces a second-page failure with an
 * expired token, then retries, reaches the end and refreshes. Each step starts from the list state
 * left by the previous one.
 */
package com.rendatro.scdjc_java.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.message.MyCommentActivity;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging of BaseRVMoreActivity, through 我的评论 (pages of 15). */
public class BaseRVMoreActivityTest extends AppTestBase {

    @Test
    public void loadsNextPageRetriesAFailedPageAndRefreshesToPageOne() throws Exception {
        loginAs("13800138000");
        // Nineteen comments give a first page of 15 and a second page of 4, so paging must happen
        // once before the end.
        for (int i = 1; i <= 19; i++) RetrofitManager.netService().addComment("", "lv301", "评论" + i, "").blockingFirst();
        String token = SpUtils.getDefaultInstance().getString("app_token");
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 15);

        // The replaced token makes the next-page request fail as an expired login, which shows the
        // footer's fail view.
        SpUtils.getDefaultInstance().setString("app_token", "expired");
        scrollToEnd(list);
        waitFor(() -> shown(list, R.id.load_more_load_fail_view));
        assertEquals("登录已过期，请重新登录", toast());

        SpUtils.getDefaultInstance().setString("app_token", token);
        ((View) list.findViewById(R.id.load_more_load_fail_view).getParent()).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        waitFor(() -> rows(list) == 20);
        scrollToEnd(list);
        assertTrue(shown(list, R.id.load_more_load_end_view));

        // This screen has no fragment, so the pull runs on the whole decor view. It must reset the
        // list to one page of 15.
        pull(screen.getWindow().getDecorView());
        waitFor(() -> rows(list) == 15);
    }
}
