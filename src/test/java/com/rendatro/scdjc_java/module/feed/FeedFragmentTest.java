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
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedFragmentTest extends AppTestBase {

    private static View page(MainTabActivity main, String title, int position) {
        Lists.tapTab(Lists.shown(main, FeedTabFragment.class).getView(), title);
        return Lists.page(Lists.shown(main, FeedTabFragment.class), position).getView();
    }

    private static String next(MainTabActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void allLivesListRefreshAndLoadMoreToTheEnd() throws Exception {
        View all = page(Lists.mainAt(R.id.ll_feed), "全部直播", 0);
        waitFor(() -> Lists.rows(all) > 0);
        assertEquals(8, Lists.rows(all));
        assertTrue(Lists.texts(Lists.row(all, 0)).containsAll(Arrays.asList("王磊老师", "置顶", "早盘提示：指数高开后关注量能配合，科技方向仍是主线，控制仓位在六成左右。")));
        assertTrue(Lists.texts(Lists.row(all, 2)).containsAll(Arrays.asList("李静老师", "加密", "加密直播，订阅后可查看")));
        Lists.scrollToEnd(all);
        waitFor(() -> Lists.endShown(all));
        assertEquals(8, Lists.rows(all));
        Lists.pull(all);
        waitFor(() -> "刷新成功".equals(Lists.toast()));
        assertEquals(8, Lists.rows(all));
        assertTrue(Lists.texts(Lists.row(all, 0)).contains("王磊老师"));
    }

    @Test
    public void mySubscriptionsNeedLoginThenListTheSubscribedAdvisersLives() {
        MainTabActivity main = Lists.mainAt(R.id.ll_feed);
        View my = page(main, "我的订阅", 1);
        assertTrue(my.findViewById(R.id.layout_2_login).isShown());
        Lists.tap(my.findViewById(R.id.btn_login));
        assertEquals(LoginActivity.class.getName(), next(main));
        loginAs("13800138000");
        View mine = page(Lists.mainAt(R.id.ll_feed), "我的订阅", 1);
        waitFor(() -> Lists.rows(mine) > 0);
        assertFalse(mine.findViewById(R.id.layout_2_login).isShown());
        assertEquals(2, Lists.rows(mine));
        assertTrue(Lists.texts(Lists.row(mine, 1)).contains("【加密】明日重点关注医药板块中的创新药方向，逢低分批布局，止损设在前低。"));
    }

    @Test
    public void rowsOpenDetailAdviserAndPhotoAndAskForLogin() {
        MainTabActivity main = Lists.mainAt(R.id.ll_feed);
        View all = page(main, "全部直播", 0);
        waitFor(() -> Lists.rows(all) > 0);
        Lists.tap(Lists.row(all, 0));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("feed_id"));
        Lists.tap(Lists.row(all, 0).findViewById(R.id.iv_puber));
        Intent puber = shadowOf(main).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        assertEquals("王磊老师", puber.getStringExtra("puber_name"));
        Lists.tap(Lists.row(all, 0).findViewById(R.id.iv_content));
        Intent photo = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(server.baseUrl().replace("app1/", "") + "files/img/live301.png", photo.getStringExtra("photo_url"));
        Lists.tap(Lists.row(all, 2));
        assertEquals(LoginActivity.class.getName(), next(main));
        Lists.tap(Lists.row(all, 0).findViewById(R.id.layout_thumb));
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void secretRowOpensTheSubscriptionAndLikeReachesTheServer() {
        loginAs("13900139000");
        MainTabActivity main = Lists.mainAt(R.id.ll_feed);
        View all = page(main, "全部直播", 0);
        waitFor(() -> Lists.rows(all) > 0);
        Lists.tap(Lists.row(all, 2));
        ShadowActivity.IntentForResult order = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(OrderActivity.class.getName(), order.intent.getComponent().getClassName());
        assertEquals(110, order.requestCode);
        assertEquals("102", order.intent.getStringExtra("puber_id"));
        assertEquals("李静老师", order.intent.getStringExtra("puber_name"));
        Lists.tap(Lists.row(all, 0).findViewById(R.id.layout_thumb));
        assertEquals("46", Lists.text(Lists.row(all, 0), R.id.tv_feed_thumb));
        waitFor(() -> server.user("13900139000").likes.contains("lv301"));
        Lists.tap(Lists.row(all, 0).findViewById(R.id.layout_thumb));
        assertEquals("45", Lists.text(Lists.row(all, 0), R.id.tv_feed_thumb));
        waitFor(() -> !server.user("13900139000").likes.contains("lv301"));
    }

    @Test
    public void adviserPageRefreshesTheLiveListUnlockedAfterSubscribing() {
        loginAs("13800138000");
        PuberActivity puber = Robolectric.buildActivity(PuberActivity.class, new Intent(RuntimeEnvironment.getApplication(), PuberActivity.class)
                .putExtra("puber_id", "103").putExtra("puber_name", "张伟老师")).setup().get();
        View lives = puber.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedFragment).findFirst().get().getView();
        waitFor(() -> Lists.rows(lives) == 2);
        assertTrue(Lists.texts(Lists.row(lives, 1)).contains("加密直播，订阅后可查看"));
        Lists.tap(Lists.row(lives, 1));
        ShadowActivity.IntentForResult order = shadowOf(puber).getNextStartedActivityForResult();
        assertEquals(110, order.requestCode);
        OrderActivity subscribe = Robolectric.buildActivity(OrderActivity.class, order.intent).setup().get();
        waitFor(() -> Lists.rows(subscribe.getWindow().getDecorView()) > 0);
        Lists.tap(subscribe.findViewById(R.id.btn_subscribe));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit) != null);
        Lists.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        waitFor(subscribe::isFinishing);
        shadowOf(puber).receiveResult(order.intent, shadowOf(subscribe).getResultCode(), null);
        waitFor(() -> Lists.texts(Lists.row(lives, 1)).contains("【加密】短线强势股名单更新：关注换手充分、回踩五日线不破的个股。"));
        assertEquals(2, Lists.rows(lives));
    }
}
