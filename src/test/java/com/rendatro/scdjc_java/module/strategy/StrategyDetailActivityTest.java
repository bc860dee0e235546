/*
 * Drives StrategyDetailActivity under Robolectric against the shared test server. Every test opens
 * it through open(), which starts it with a strategy_id extra and blocks until the list shows a
 * given text. One test buys strategy 601 and checks the charge, the pay-result hand-off and the
 * unlocked reload. Another opens the comment screen for a new comment and for a reply, and checks
 * that the reply comes back. The others check that a logged-out user is sent to login, that header
 * taps open the adviser and the picture, that low balance leads to recharging, and that the
 * comments page to their end.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets the header and comment rows be laid out together without scrolling; the
 * paging test overrides it with 470dp, so there the list must scroll to reach its load-more row.
 */
@Config(qualifiers = "h1600dp")
public class StrategyDetailActivityTest extends AppTestBase {

    /**
     * The default wait text is a comment body, so callers go on only once the comments have loaded
     * as well as the strategy; tests later count this body to check it is never listed twice.
     */
    private ActivityController<StrategyDetailActivity> open(String id) {
        return open(id, "策略思路清晰，已经按计划建仓。");
    }

    private ActivityController<StrategyDetailActivity> open(String id, String shown) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), StrategyDetailActivity.class).putExtra("strategy_id", id);
        // setup() takes the activity through create, start, resume and visible, so loading has
        // begun, but the data arrives asynchronously, hence the wait that follows.
        ActivityController<StrategyDetailActivity> controller = Robolectric.buildActivity(StrategyDetailActivity.class, intent).setup();
        waitFor(() -> texts(controller.get().findViewById(R.id.recycler)).contains(shown));
        return controller;
    }

    @Test
    public void showsTheStrategyAndBuyingReloadsItAsBought() {
        // This user starts at 1195积分, the balance the list's confirm dialog shows; the 100积分 price
        // leaves 1195 − 100 = 1095 after buying.
        loginAs("13800138000");
        StrategyDetailActivity activity = open("601").get();
        View list = activity.findViewById(R.id.recycler);
        // Before purchase, the list shows the title, adviser, price, comment count, the locked
        // hint and placeholder, and the commenter 股海老张.
        assertTrue(texts(list).containsAll(Arrays.asList("科技成长中线布局", "王磊老师", "100积分", "全部评论 1",
                "请在购买后查看详情，赠7天订阅时长，含周末及法定节假日", "购买后查看完整策略内容", "股海老张")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_buy).getVisibility());
        click(activity.findViewById(R.id.btn_buy));
        waitFor(() -> dialogTexts().contains("确认购买"));
        // tv_commit is the dialog's confirm button; it sends the purchase, and the activity then
        // starts PayResultActivity for result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult result = shadow.getNextStartedActivityForResult();
        assertEquals(PayResultActivity.class.getName(), result.intent.getComponent().getClassName());
        // The purchase is recorded under "st" plus the strategy id.
        assertTrue(server.user("13800138000").purchases.contains("st601"));
        assertEquals(1095, server.balance("13800138000"));
        // Handing RESULT_OK back from the pay-result screen makes the activity reload: the full
        // content line appears, and the buy button and locked hint go. The comment is still listed
        // once, so the reload replaces the comments instead of appending to them.
        shadow.receiveResult(result.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> texts(list).contains("1. 关注半导体设备与材料龙头，分三批建仓。"));
        assertEquals(View.GONE, activity.findViewById(R.id.btn_buy).getVisibility());
        assertFalse(texts(list).contains("请在购买后查看详情，赠7天订阅时长，含周末及法定节假日"));
        assertEquals(1, texts(list).stream().filter("策略思路清晰，已经按计划建仓。"::equals).count());
        // After a purchase, finishing reports RESULT_OK to whoever opened the detail for a result.
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test
    public void commentAndReplyReachTheServer() {
        loginAs("13800138000");
        StrategyDetailActivity activity = open("601").get();
        ShadowActivity shadow = shadowOf(activity);
        // The comment entry opens CommentActivity for a top-level comment: the target is st601,
        // the author id 101 is the same id the header avatar passes as puber_id, and the empty
        // reply id marks it as no reply.
        click(activity.findViewById(R.id.layout_comment));
        Intent comment = shadow.getNextStartedActivityForResult().intent;
        assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals("st601", comment.getStringExtra("comment_acronym_id"));
        assertEquals("101", comment.getStringExtra("comment_author_id"));
        assertEquals("", comment.getStringExtra("comment_reply_id"));
        // Row 0 is the strategy header, so row 1 is the first comment; its reply icon passes that
        // comment's id, 905.
        click(row(activity.getWindow().getDecorView(), 1).findViewById(R.id.iv_comment));
        ShadowActivity.IntentForResult reply = shadow.getNextStartedActivityForResult();
        assertEquals("905", reply.intent.getStringExtra("comment_reply_id"));
        // post() submits the reply intent with this text and returns the result code to hand back;
        // the server stores the reply for the logged-in user, addressed to receiveUser 1002.
        int written = post(reply.intent, "谢谢分享");
        assertEquals("谢谢分享", server.commentsOf("13800138000").get(0).content);
        assertEquals("1002", server.commentsOf("13800138000").get(0).receiveUser);
        // Handing that code back reloads the comments; a reply is shown as 回复, the replied-to
        // name, a colon, then the text.
        shadow.receiveResult(reply.intent, written, new Intent());
        waitFor(() -> texts(activity.findViewById(R.id.recycler)).contains("回复股海老张:谢谢分享"));
    }

    @Test
    public void loginGateLowBalanceAndLinks() {
        // With nobody logged in, buying and commenting both start LoginActivity instead of their
        // dialog or screen.
        StrategyDetailActivity activity = open("601").get();
        ShadowActivity shadow = shadowOf(activity);
        click(activity.findViewById(R.id.btn_buy));
        assertEquals(LoginActivity.class.getName(), started(activity));
        click(activity.findViewById(R.id.layout_comment));
        assertEquals(LoginActivity.class.getName(), started(activity));
        // The header links work without login.
        View header = row(activity.getWindow().getDecorView(), 0);
        click(header.findViewById(R.id.iv_head));
        Intent adviser = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PuberActivity.class.getName(), adviser.getComponent().getClassName());
        assertEquals("101", adviser.getStringExtra("puber_id"));
        click(header.findViewById(R.id.iv_intro));
        Intent photo = shadow.getNextStartedActivityForResult().intent;
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The picture URL is the server base URL with its app1/ part replaced, so a base ending in
        // app1/ ends in files/img/strategy601.png instead.
        assertEquals(server.baseUrl().replace("app1/", "files/img/strategy601.png"), photo.getStringExtra("photo_url"));
        // Logging in while the activity is open takes effect on the next buy tap. This user's
        // balance is below the 100积分 price, so the low-balance dialog appears, and its confirm
        // button leads to recharging.
        loginAs("13900139000");
        click(activity.findViewById(R.id.btn_buy));
        waitFor(() -> dialogTexts().contains("余额不足"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        assertEquals(RechargeActivity.class.getName(), started(activity));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void commentsLoadMoreToTheEnd() {
        // On the short screen the comment can lie below the visible rows and stay unlaid, so this
        // waits for the strategy title instead.
        StrategyDetailActivity activity = open("601", "科技成长中线布局").get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Scrolling binds the load-more row, which asks for the next page; the server has no more,
        // so the end text appears.
        scrollToEnd(recycler);
        waitFor(() -> texts(recycler).contains(activity.getString(R.string.load_more_end)));
        // The single comment is still listed once, so paging to the end added no duplicate.
        assertEquals(1, texts(recycler).stream().filter("策略思路清晰，已经按计划建仓。"::equals).count());
    }
}
