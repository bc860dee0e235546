/*
 * Checks the comment screen in its two modes, picked by the extras passed to `open`. An empty
 * reply id and name give a new comment, and non-empty ones give a reply to a named user. The first
 * test covers the empty-text refusal, a successful post that returns `RESULT_OK`, and how the
 * fields reach the server. The second test covers the reply hint and shows that a refused post
 * leaves the screen open with nothing stored.
 */
package com.rendatro.scdjc_java.module;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.server.Beans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommentActivityTest extends AppTestBase {

    /**
     * Every test uses the id "ar211". The server stores it split into acronym "ar" and article id
     * "211", which is what the first test asserts.
     */
    private static CommentActivity open(String replyId, String authorId, String replyName) {
        return Robolectric.buildActivity(CommentActivity.class, new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class)
                .putExtra("comment_acronym_id", "ar211").putExtra("comment_reply_id", replyId)
                .putExtra("comment_author_id", authorId).putExtra("comment_reply_name", replyName)).setup().get();
    }

    @Test
    public void newCommentRefusesEmptyTextThenPostsAndReturnsOk() {
        loginAs("13800138000");
        CommentActivity screen = open("", "101", "");
        assertEquals(Arrays.asList("发表评论", "提交", "请输入评论内容"),
                Arrays.asList(text(screen.findViewById(R.id.tv_title)), text(screen.findViewById(R.id.tv_right)), ((EditText) screen.findViewById(R.id.et_comment)).getHint().toString()));
        // Submitting with an empty field must only toast; the screen stays open.
        click(screen.findViewById(R.id.tv_right));
        assertEquals("内容不能为空！", toast());
        assertFalse(screen.isFinishing());
        ((EditText) screen.findViewById(R.id.et_comment)).setText("思路清晰");
        click(screen.findViewById(R.id.tv_right));
        // The post is asynchronous, so the test waits until the screen finishes before reading its
        // result.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("评论成功", toast());
        // The test user has posted only this one comment, so the first stored comment is the one
        // just sent.
        Beans.Comment sent = server.commentsOf("13800138000").get(0);
        // A new comment carries an empty reply id and uses the author extra "101" as its receiver.
        assertEquals(Arrays.asList("ar", "211", "思路清晰", "", "101"), Arrays.asList(sent.acronym, sent.wzId, sent.content, sent.replyId, sent.receiveUser));
    }

    @Test
    public void replyNamesTheRepliedUserAndAnExpiredSessionKeepsTheScreen() {
        loginAs("13800138000");
        CommentActivity screen = open("902", "1002", "股海老张");
        assertEquals("回复评论", text(screen.findViewById(R.id.tv_title)));
        assertEquals("回复股海老张", ((EditText) screen.findViewById(R.id.et_comment)).getHint().toString());
        // The reset comes after the screen has opened, so only the post itself meets the lost
        // session and is answered as an expired login.
        server.reset();
        ((EditText) screen.findViewById(R.id.et_comment)).setText("同意");
        click(screen.findViewById(R.id.tv_right));
        waitFor(() -> "登录已过期，请重新登录".equals(toast()));
        assertFalse(screen.isFinishing());
        // The refused post must leave no comment with this text on the server.
        assertTrue(server.commentsOf("13800138000").stream().noneMatch(c -> c.content.equals("同意")));
    }
}
