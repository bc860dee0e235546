/*
 * Checks the list of comments the account has received. A row shows who replied to whom, and
 * tapping the row opens the feed entry the comment belongs to. The row's reply button starts
 * CommentActivity. The test builds that activity from the same intent, types a reply, sends it and
 * checks what the server stored.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ReceiveCommentActivityTest extends AppTestBase {

    @Test
    public void opensTheItemAndRepliesToAReceivedComment() {
        loginAs("13800138000");
        ReceiveCommentActivity received = Robolectric.buildActivity(ReceiveCommentActivity.class).setup().get();
        View list = received.findViewById(R.id.recycler);
        waitFor(() -> row(list, "我也是这么想的") != null);
        View row = row(list, "我也是这么想的");
        assertEquals("股海老张 回复 投资小白:我也是这么想的，控制好仓位。", text(row.findViewById(R.id.tv_content)));
        click(row);
        Intent detail = shadowOf(received).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("feed_id"));
        // The reply button has its own click handler, separate from the row's. Its intent carries
        // what CommentActivity needs to show the replied-to author in the input hint.
        click(row.findViewById(R.id.tv_comment));
        Intent reply = shadowOf(received).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), reply.getComponent().getClassName());
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, reply).setup().get();
        assertEquals("回复股海老张", ((EditText) comment.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) comment.findViewById(R.id.et_comment)).setText("谢谢提醒");
        click(comment.findViewById(R.id.tv_right));
        waitFor(comment::isFinishing);
        // Entry 0 of the server's comment list is the reply just sent. It records the id of the
        // received comment (904) and the user id of that comment's author (1002).
        assertEquals("谢谢提醒", server.commentsOf("13800138000").get(0).content);
        assertEquals("904", server.commentsOf("13800138000").get(0).replyId);
        assertEquals("1002", server.commentsOf("13800138000").get(0).receiveUser);
    }
}
