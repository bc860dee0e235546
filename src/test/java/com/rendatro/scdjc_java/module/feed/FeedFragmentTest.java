/*
 * Robolectric tests of the live-feed pages in the feed tab of MainTabActivity, run against the
 * test server held by AppTestBase. Each test opens the main screen at the feed tab, picks a page
 * by its tab title and pager position, and waits for rows to load. It then checks row texts, the
 * end-of-list footer, pull-to-refresh, the screens that taps on a row start, and likes that reach
 * the server. Login state is set by calling loginAs before mainAt, so the order of those two calls
 * decides whether a page is built logged in or logged out.
 */
package com.rendatro.scdjc_java.module.feed;

import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedFragmentTest extends AppTestBase {

    /**
     * Taps the tab labelled title in the shown tab's tabLayout, then returns the root view of the
     * pager page at position. Title and position must name the same page, for example "全部直播" with
     * 0 and "我的订阅" with 1.
     */
    private static View page(MainTabActivity main, String title, int position) {
        click(withText(shownTab(main).getView().findViewById(R.id.tabLayout), title));
        return page(shownTab(main), position).getView();
    }

    @Test
    public void allLivesListRefreshAndLoadMoreToTheEnd() throws Exception {
        View all = page(mainAt(R.id.ll_feed), "全部直播", 0);
        // Rows arrive asynchronously, so the test waits for the first row before it counts them.
        waitFor(() -> rows(all) > 0);
        assertEquals(8, rows(all));
        assertTrue(texts(row(all, 0)).containsAll(Arrays.asList("王磊老师", "置顶", "早盘提示：指数高开后关注量能配合，科技方向仍是主线，控制仓位在六成左右。")));
        assertTrue(texts(row(all, 2)).containsAll(Arrays.asList("李静老师", "加密", "加密直播，订阅后可查看")));
        // Scrolling to the end shows the end footer while the count stays at 8, so the server
        // gives this list no second page.
        scrollToEnd(all);
        waitFor(() -> shown(all, R.id.load_more_load_end_view));
        assertEquals(8, rows(all));
        // A pull reloads the first page. The "刷新成功" toast marks the end of the reload, and the
        // same 8 rows come back with the pinned row still first.
        pull(all);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(8, rows(all));
        assertTrue(texts(row(all, 0)).contains("王磊老师"));
    }

    @Test
    public void turningThePhoneKeepsMySubscriptionsBehindLogin() {
        // A controller is kept rather than a bare activity, so the activity can be recreated the
        // way it is after a rotation.
        ActivityController<MainTabActivity> controller = mainControllerAt(R.id.ll_feed);
        click(withText(shownTab(controller.get()).getView().findViewById(R.id.tabLayout), "我的订阅"));
        // After recreate, the fragment is looked up again by its class through restoredTab, so the
        // check reads the restored pager and not the page tapped before.
        View my = page(restoredTab(controller.recreate().get(), FeedTabFragment.class), 1).getView();
        // Lets the main-thread work queued by the recreation run before visibility is checked.
        runFor(300);
        assertTrue(my.findViewById(R.id.layout_2_login).isShown());
    }

    @Test
    public void mySubscriptionsNeedLoginThenListTheSubscribedAdvisersLives() {
        MainTabActivity main = mainAt(R.id.ll_feed);
        View my = page(main, "我的订阅", 1);
        assertTrue(my.findViewById(R.id.layout_2_login).isShown());
        click(my.findViewById(R.id.btn_login));
        // started(main) gives the class of the next activity the screen started.
        assertEquals(LoginActivity.class.getName(), started(main));
        loginAs("13800138000");
        // A new main screen is opened after loginAs, so this page is built logged in instead of
        // reusing the logged-out one.
        View mine = page(mainAt(R.id.ll_feed), "我的订阅", 1);
        waitFor(() -> rows(mine) > 0);
        assertFalse(mine.findViewById(R.id.layout_2_login).isShown());
        // For 13800138000 the server returns only 2 lives, the ones from advisers this user
        // subscribes to.
        assertEquals(2, rows(mine));
        assertTrue(texts(row(mine, 1)).contains("【加密】明日重点关注医药板块中的创新药方向，逢低分批布局，止损设在前低。"));
    }

    @Test
    public void rowsOpenDetailAdviserAndPhotoAndAskForLogin() {
        MainTabActivity main = mainAt(R.id.ll_feed);
        View all = page(main, "全部直播", 0);
        waitFor(() -> rows(all) > 0);
        click(row(all, 0));
        // getNextStartedActivity takes the intents in order, so each tap below is checked against
        // exactly the intent it started.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("feed_id"));
        click(row(all, 0).findViewById(R.id.iv_puber));
        Intent puber = shadowOf(main).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        assertEquals("王磊老师", puber.getStringExtra("puber_name"));
        click(row(all, 0).findViewById(R.id.iv_content));
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The expected photo URL is the server base URL with the "app1/" segment removed, followed
        // by the file path.
        assertEquals(server.baseUrl().replace("app1/", "") + "files/img/live301.png", photo.getStringExtra("photo_url"));
        // 302 has no picture: no box to tap
        assertEquals(0, row(all, 1).findViewById(R.id.iv_content).getHeight());
        // Logged out, both the encrypted row at index 2 and the like box start LoginActivity and
        // do nothing else.
        click(row(all, 2));
        assertEquals(LoginActivity.class.getName(), started(main));
        click(row(all, 0).findViewById(R.id.layout_thumb));
        assertEquals(LoginActivity.class.getName(), started(main));
    }

    @Test
    public void secretRowOpensTheSubscriptionAndLikeReachesTheServer() {
        loginAs("13900139000");
        MainTabActivity main = mainAt(R.id.ll_feed);
        View all = page(main, "全部直播", 0);
        waitFor(() -> rows(all) > 0);
        click(row(all, 2));
        // For a logged-in user the encrypted row opens OrderActivity for a result with request
        // code 110, carrying that row's adviser 102.
        ShadowActivity.IntentForResult order = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        assertEquals(110, order.requestCode);
        assertEquals("102", order.intent.getStringExtra("puber_id"));
        assertEquals("李静老师", order.intent.getStringExtra("puber_name"));
        click(row(all, 0).findViewById(R.id.layout_thumb));
        // The count changes from 45 to 46 in the row at once. The wait then polls the server until
        // the user's likes hold "lv301".
        assertEquals("46", text(row(all, 0).findViewById(R.id.tv_feed_thumb)));
        waitFor(() -> server.user("13900139000").likes.contains("lv301"));
        // A second tap undoes the like, so the count goes back to 45 and the key leaves the
        // server's set.
        click(row(all, 0).findViewById(R.id.layout_thumb));
        assertEquals("45", text(row(all, 0).findViewById(R.id.tv_feed_thumb)));
        waitFor(() -> !server.user("13900139000").likes.contains("lv301"));
    }
}
