/*
 * Drives the main tab screen through Robolectric. Tab clicks swap the shown fragment and the tab
 * highlight, a refused permission finishes the activity, and a logged-in session fills the unread
 * badge and the chat user info. The back button needs two presses inside two seconds to exit.
 * Tests share nothing directly; each starts from the AppTestBase helpers and the fake server, and
 * mainAt opens the screen on a chosen tab.
 */
package com.rendatro.scdjc_java.module.home;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.FeedTabFragment;
import com.rendatro.scdjc_java.module.my.MyFragment;
import com.rendatro.scdjc_java.module.news.NewsTabFragment;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;

import io.rong.imkit.RongIM;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabActivityTest extends AppTestBase {
    @Test
    public void tabsSwitchTheirFragmentsAndStates() {
        MainTabActivity main = mainAt(R.id.ll_home);
        assertTrue(shownTab(main) instanceof HomeFragment);
        // The four arrays are parallel: index i holds a tab's container, icon, label and the
        // fragment class it should show. Home comes last, so the loop first moves away from the
        // starting home tab and finally returns to it.
        int[] tabs = {R.id.ll_feed, R.id.ll_news, R.id.ll_my, R.id.ll_home};
        int[] icons = {R.id.iv_feed, R.id.iv_news, R.id.iv_my, R.id.iv_home};
        int[] texts = {R.id.tv_feed, R.id.tv_news, R.id.tv_my, R.id.tv_home};
        Class<?>[] fragments = {FeedTabFragment.class, NewsTabFragment.class, MyFragment.class, HomeFragment.class};
        // The active label colour; each label's current colour is compared against it to tell the
        // selected tab from the rest.
        int active = main.getResources().getColor(R.color.main_tab_act);
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            assertEquals(fragments[i], shownTab(main).getClass());
            // After each click exactly one tab is selected: its icon is disabled and its label
            // uses the active colour, while the other three are the reverse. For example, after
            // clicking news (i = 1), only iv_news is disabled and only tv_news matches the active
            // colour.
            for (int j = 0; j < tabs.length; j++) {
                View tab = main.findViewById(tabs[j]);
                assertEquals(i != j, tab.findViewById(icons[j]).isEnabled());
                assertEquals(i == j, ((TextView) tab.findViewById(texts[j])).getCurrentTextColor() == active);
            }
        }
    }

    @Test
    public void refusingAPermissionClosesTheApp() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // The launch asks for two permissions in one request, and answering granted then denied is
        // enough to finish the activity, so a single refusal among several closes the app.
        assertEquals(2, request.requestedPermissions.length);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(main.isFinishing());
    }

    @Test
    public void loggedInItPollsTheUnreadCountsAndConnectsChat() throws Exception {
        loginAs("13800138000");
        MainTabActivity main = mainAt(R.id.ll_home);
        TextView badge = main.findViewById(R.id.tv_my_news);
        // The count arrives asynchronously, so the badge text is only read once it has become
        // visible.
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("4", badge.getText().toString());
        // The same unread state also shows the news dot inside the home fragment.
        assertEquals(View.VISIBLE, shownTab(main).getView().findViewById(R.id.v_news).getVisibility());
        // This first call is made for its side effect; its result is only read after the wait sees
        // a non-null user for id 1.
        RongIM.getInstance().getUserInfo("1");
        waitFor(() -> RongIM.getInstance().getUserInfo("1") != null);
        assertEquals("客服小秘书", RongIM.getInstance().getUserInfo("1").getName());
        // Fetching the first system-message page straight from the fake server with the stored
        // token changes its unread state, and the final wait expects the badge to fall from 4 to
        // 1.
        new URL(server.baseUrl() + "d/user/getSysteMsg?page=1&size=15&token="
                + SpUtils.getDefaultInstance().getString("app_token")).openStream().close();
        // Advancing the main looper by 15 seconds lets the periodic unread poll run again without
        // real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor(() -> "1".contentEquals(badge.getText()));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainTabActivity main = mainAt(R.id.ll_home);
        // The first press only shows the exit toast and leaves the activity open.
        main.onBackPressed();
        assertEquals(main.getString(R.string.toast_exit_app), toast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the two-second window, so the next press must count as a first press
        // again and toast rather than exit.
        runFor(2100);
        // Clearing earlier toasts ensures the next assertion reads the toast from this press, not
        // the one left over from the first press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(main.getString(R.string.toast_exit_app), toast());
        // A second press inside the window finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
