/*
 * Checks the article detail screen. The article body and header form the list's first row, and its
 * comments follow. Body images open PhotoViewActivity, strong paragraphs render bold, and
 * load-more stops once no more comments exist. Collecting requires a login and toggles on the
 * server. Comments and replies go through a comment screen started with request code 100, and an
 * OK result makes the detail reload once with the new entry at the top of the comments.
 */
package com.rendatro.scdjc_java.module.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.server.Beans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ArticleDetailActivityTest extends AppTestBase {

    /**
     * Builds the activity with only the article_id extra and waits until its decor view holds at
     * least one row. It does not log in, so callers decide the login state.
     */
    private static ArticleDetailActivity open(String articleId) {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class).putExtra("article_id", articleId)).setup().get();
        waitFor(() -> rows(detail.getWindow().getDecorView()) > 0);
        return detail;
    }

    @Test
    public void showsTheArticleBodyAndCommentsLoadsMoreAndSharesToQq() {
        ArticleDetailActivity detail = open("211");
        View root = detail.getWindow().getDecorView();
        // Two rows: the article row and its single comment.
        assertEquals(2, rows(root));
        View article = row(root, 0);
        assertTrue(texts(article).containsAll(Arrays.asList("王磊：二季度行业轮动路线图", "来源：研究金点", "全部评论 1",
                "一、估值维度", "当前市场整体估值处于历史中位数以下，结构分化明显。", "增量资金更偏好业绩确定性高的龙头公司。")));
        assertTrue(texts(row(root, 1)).containsAll(Arrays.asList("股海老张", "分析很到位，期待下一期。")));
        LinearLayout body = article.findViewById(R.id.ll_textImage);
        // Every image in the body is clicked. The next started intent must point at the article's
        // own image file.
        for (int i = 0; i < body.getChildCount(); i++)
            if (body.getChildAt(i) instanceof ImageView) click(body.getChildAt(i));
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertTrue(photo.getStringExtra("photo_url").endsWith("/files/img/article211.png"));
        scrollToEnd(root);
        // The load-more end view appears once there are no more comments, and the row count stays
        // at 2.
        waitFor(() -> shown(root, R.id.load_more_load_end_view));
        assertEquals(2, rows(root));
        click(row(root, 0).findViewById(R.id.tv_qq));
        click(row(root, 0).findViewById(R.id.tv_qzone));
        // Share taps start no activity and leave the screen open.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(detail.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real paint flags
    public void strongParagraphsShowInBold() {
        LinearLayout body = row(open("211").getWindow().getDecorView(), 0).findViewById(R.id.ll_textImage);
        assertTrue(((TextView) withText(body, "一、估值维度")).getPaint().isFakeBoldText());
        assertFalse(((TextView) withText(body, "增量资金更偏好业绩确定性高的龙头公司。")).getPaint().isFakeBoldText());
    }

    @Test
    public void collectNeedsLoginThenTogglesWithItsToast() {
        ArticleDetailActivity guest = open("201");
        click(row(guest.getWindow().getDecorView(), 0).findViewById(R.id.iv_collect));
        // Without a login, the collect button opens LoginActivity instead of calling the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        loginAs("13800138000");
        View root = open("201").getWindow().getDecorView();
        click(row(root, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "收藏成功".equals(toast()));
        ImageView icon = row(root, 0).findViewById(R.id.iv_collect);
        // The icon switches to the collected drawable. The server's newest collect combines
        // acronym "ar" with id 201.
        assertEquals(R.drawable.ic_collected, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Beans.Collect collect = server.user("13800138000").collects.get(0);
        assertEquals("ar201", collect.acronym + collect.articleId);
        click(row(root, 0).findViewById(R.id.iv_collect));
        waitFor(() -> "取消收藏".equals(toast()));
        // The second click removes the record, leaving the server list empty.
        assertTrue(server.user("13800138000").collects.isEmpty());
    }

    @Test
    public void commentAndReplyGoThroughTheCommentScreenAndReloadOnce() {
        loginAs("13800138000");
        ArticleDetailActivity detail = open("211");
        View root = detail.getWindow().getDecorView();
        click(detail.findViewById(R.id.layout_comment));
        ShadowActivity.IntentForResult comment = shadowOf(detail).getNextStartedActivityForResult();
        // The comment screen is started for a result with request code 100. The post helper
        // submits the text through it and returns that screen's result code.
        assertEquals(100, comment.requestCode);
        assertEquals(Activity.RESULT_OK, post(comment.intent, "受益匪浅"));
        shadowOf(detail).receiveResult(comment.intent, Activity.RESULT_OK, null);
        // After one reload there are three rows: the new comment sits first below the article, and
        // the count goes from 1 to 2.
        waitFor(() -> rows(root) == 3 && texts(row(root, 1)).contains("受益匪浅"));
        assertTrue(texts(row(root, 0)).contains("全部评论 2"));
        // A top-level comment is addressed to user 101.
        assertEquals("101", server.commentsOf("13800138000").get(0).receiveUser);
        // The original comment has moved to row 2, so its reply button is found there.
        click(row(root, 2).findViewById(R.id.iv_comment));
        ShadowActivity.IntentForResult reply = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals("股海老张", reply.intent.getStringExtra("comment_reply_name"));
        assertEquals(Activity.RESULT_OK, post(reply.intent, "同感"));
        shadowOf(detail).receiveResult(reply.intent, Activity.RESULT_OK, null);
        // The reply adds a fourth row, shown first among the comments.
        waitFor(() -> rows(root) == 4);
        assertTrue(texts(row(root, 1)).contains("回复股海老张:同感"));
        Beans.Comment sent = server.commentsOf("13800138000").get(0);
        // The reply stores the article acronym and id, the id of the comment replied to (902), and
        // that comment's author (1002).
        assertEquals(Arrays.asList("ar", "211", "902", "1002"), Arrays.asList(sent.acronym, sent.wzId, sent.replyId, sent.receiveUser));
    }
}
