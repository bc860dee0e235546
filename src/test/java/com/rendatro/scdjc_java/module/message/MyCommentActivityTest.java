/*
 * Checks the list of comments written by the logged-in account. Each row gets a type label that
 * depends on what the comment was made on. Tapping a row opens the matching detail screen: a
 * strategy, a feed entry or an article, each with its own id extra. The list loads asynchronously,
 * so every row lookup waits for the row to appear before asserting.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyCommentActivityTest extends AppTestBase {

    private MyCommentActivity comments;

    /**
     * Clicks the row holding the given comment text and returns the next intent queued on the
     * activity's shadow. Each call takes its intent off the queue, so later calls see only their
     * own click.
     */
    private Intent open(String content) {
        click(row(comments.findViewById(R.id.recycler), content));
        return shadowOf(comments).getNextStartedActivity();
    }

    @Test
    public void labelsMyCommentsAndOpensWhatTheyAreOn() {
        loginAs("13900139000");
        comments = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        RecyclerView list = comments.findViewById(R.id.recycler);
        waitFor(() -> row(list, "我也是这么想的") != null);
        assertEquals("评论王磊老师的投资策略", text(row(list, "策略思路清晰").findViewById(R.id.tv_type)));
        assertEquals("回复投资小白的评论", text(row(list, "我也是这么想的").findViewById(R.id.tv_type)));
        Intent strategy = open("策略思路清晰");
        assertEquals(StrategyDetailActivity.class.getName(), strategy.getComponent().getClassName());
        assertEquals("601", strategy.getStringExtra("strategy_id"));
        Intent live = open("我也是这么想的");
        assertEquals(FeedDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("301", live.getStringExtra("feed_id"));
        // The article comment sits beyond the first bound rows. Scrolling to adapter position 2
        // makes its row bound before the test searches for it.
        list.scrollToPosition(2);
        waitFor(() -> row(list, "分析很到位") != null);
        assertEquals("评论王磊老师的文章", text(row(list, "分析很到位").findViewById(R.id.tv_type)));
        Intent article = open("分析很到位");
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("211", article.getStringExtra("article_id"));
    }
}
