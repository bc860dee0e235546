/*
 * Checks the live-post detail screen. `open` passes the post id and waits for at least one row.
 * Row 0 is the post, with its author, text, comment count, share and collect buttons, and the rows
 * after it are comments. The tests cover showing and ending the comment list, collecting with the
 * login gate, commenting and replying through the comment screen with each result fed back, and an
 * unknown id.
 */
package com.rendatro.scdjc_java.module.feed;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.server.Beans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedDetailActivityTest extends AppTestBase {

    private static FeedDetailActivity open(String feedId) {
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("feed_id", feedId)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> rows(root) > 0);
        return detail;
    }

    @Test
    public void showsThePostItsCommentsLoadsMoreToTheEndAndShares() {
        FeedDetailActivity detail = open("301");
        View root = detail.getWindow().getDecorView();
        // Post 301 has two comments, so the post row plus two comment rows gives 3.
        assertEquals(3, rows(root));
        assertEquals("详情", ((Toolbar) detail.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(texts(row(root, 0)).containsAll(Arrays.asList("王磊老师",
                "早盘提示：指数高开后关注量能配合，科技方向仍是主线，控制仓位在六成左右。", "全部评论 2")));
        assertTrue(texts(row(root, 1)).containsAll(Arrays.asList("股海老张", "回复投资小白:我也是这么想的，控制好仓位。")));
        assertTrue(texts(row(root, 2)).containsAll(Arrays.asList("投资小白", "感谢老师提示，今天先观望。")));
        // There are no more comments, so load-more must reach its end view with the row count
        // unchanged.
        scrollToEnd(root);
        waitFor(() -> shown(root, R.id.load_more_load_end_view));
        assertEquals(3, rows(root));
        click(row(root, 0).findViewById(R.id.iv_puber));
        Intent puber = shadowOf(detail).getNextStartedActivity();
        assertEquals(PuberActivity.class.getName(), puber.getComponent().getClassName());
        assertEquals("101", puber.getStringExtra("puber_id"));
        // The four share buttons are only clicked. The check is that none of them closes the
        // screen.
        for (int share : new int[]{R.id.tv_wechat, R.id.tv_moment, R.id.tv_qq, R.id.tv_qzone})
            click(row(root, 0).findViewById(share));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void collectNeedsLoginThenTogglesWithItsToast() {
        // As a guest, collecting must open the login screen.
        FeedDetailActivity guest = open("302");
        click(row(guest.getWindow().getDecorView(), 0).findViewById(R.id.iv_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000");
        // The screen is reopened after login so it loads again with the new session.
        View root = open("302").getWindow().getDecorView();
        click(row(root, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        ImageView icon = row(root, 0).findViewById(R.id.iv_collect);
        // The collect icon switches to the collected drawable once the server accepts the request.
        assertEquals(R.drawable.ic_collected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Beans.Collect collect = server.user("13800138000").collects.get(0);
        // The stored collect is the acronym "lv" plus article id "302".
        assertEquals("lv302", collect.acronym + collect.articleId);
        click(row(root, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "取消收藏".equals(toast()));
        assertTrue(server.user("13800138000").collects.isEmpty());
    }

    @Test
    public void commentAndReplyGoThroughTheCommentScreenAndReloadOnce() {
        loginAs("13800138000");
        FeedDetailActivity detail = open("301");
        View root = detail.getWindow().getDecorView();
        // Comment row 2 shows no reply button.
        assertFalse(row(root, 2).findViewById(R.id.iv_comment).isShown());
        click(detail.findViewById(R.id.layout_comment));
        ShadowActivity.IntentForResult comment = shadowOf(detail).getNextStartedActivityForResult();
        // The comment screen is started under request code 100.
        assertEquals(100, comment.requestCode);
        assertEquals(Activity.RESULT_OK, post(comment.intent, "跟上老师节奏"));
        // The comment screen's result is fed back by hand, since Robolectric does not pass it on.
        // The detail screen reloads, and the new comment appears as row 1.
        shadowOf(detail).receiveResult(comment.intent, Activity.RESULT_OK, null);
        waitFor(() -> rows(root) == 4 && texts(row(root, 1)).contains("跟上老师节奏"));
        assertTrue(texts(row(root, 0)).contains("全部评论 3"));
        // A comment on the post goes to its author, id "101", the same id the author's avatar
        // opens.
        assertEquals("101", server.commentsOf("13800138000").get(0).receiveUser);
        // After the reload, row 2 is the comment by 股海老张, and the reply screen must be given that
        // name.
        click(row(root, 2).findViewById(R.id.iv_comment));
        ShadowActivity.IntentForResult reply = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("股海老张", reply.intent.getStringExtra("comment_reply_name"));
        assertEquals(Activity.RESULT_OK, post(reply.intent, "同意"));
        shadowOf(detail).receiveResult(reply.intent, Activity.RESULT_OK, null);
        waitFor(() -> rows(root) == 5);
        assertTrue(texts(row(root, 1)).contains("回复股海老张:同意"));
        Beans.Comment sent = server.commentsOf("13800138000").get(0);
        // The reply is stored against post "lv" "301", with reply id "904" and the replied user
        // "1002" as receiver.
        assertEquals(Arrays.asList("lv", "301", "904", "1002"), Arrays.asList(sent.acronym, sent.wzId, sent.replyId, sent.receiveUser));
    }

    @Test
    public void anUnknownPostShowsTheRefusalAndTheErrorView() {
        // No post has id "399". The server's refusal toast is followed by the error view, and the
        // list stays hidden.
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedDetailActivity.class).putExtra("feed_id", "399")).setup().get();
        waitFor(() -> "直播不存在".equals(toast()));
        assertTrue(detail.findViewById(R.id.status_error).isShown());
        assertFalse(detail.findViewById(R.id.recycler).isShown());
    }
}
