/*
 * Checks the paged collection list. The test first collects live items and articles through the
 * server endpoint, then opens the screen. It expects a first page of 15 rows, a load-more up to
 * the full 19, and taps that open either an article or a feed detail. When the user returns from a
 * detail screen, the list reloads exactly once from its first page, so changes made meanwhile are
 * reflected.
 */
package com.rendatro.scdjc_java.module.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CollectActivityTest extends AppTestBase {

    /**
     * Calls the server's collect endpoint directly with the stored login token, so the fixtures
     * exist before the screen first loads.
     */
    private void collect(String acronym, int id) throws IOException {
        new URL(server.baseUrl() + "d/user/collect?acronym=" + acronym + "&id=" + id + "&token="
                + SpUtils.getDefaultInstance().getString("app_token")).openStream().close();
    }

    @Test
    public void pagedRowsOpenTheirDetailAndReloadOnceOnReturn() throws IOException {
        loginAs("13800138000");
        // These are 8 live items plus 5 and 6 articles, 19 in all. The loops run in descending id
        // order, so article 201 is collected last and shows on the first page. Live item 301 is
        // collected first and appears only after scrolling to load more.
        for (int id = 308; id >= 301; id--) collect("lv", id);
        for (int id = 215; id >= 211; id--) collect("ar", id);
        for (int id = 206; id >= 201; id--) collect("ar", id);
        CollectActivity collects = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView list = collects.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 15);
        click(row(list, "央行开展逆回购操作"));
        Intent article = shadowOf(collects).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("201", article.getStringExtra("article_id"));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 19);
        click(row(list, "早盘提示"));
        Intent live = shadowOf(collects).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("301", live.getStringExtra("feed_id"));
        // Collecting live item 301 a second time removes it, which is why the full list later
        // reaches 18 rather than 19.
        collect("lv", 301);
        shadowOf(collects).receiveResult(live, Activity.RESULT_CANCELED, null);
        // The wait gives the reload time to run. The list must then be back at one page of 15, not
        // loaded twice and not already paged on.
        runFor(500);
        assertEquals(15, rows(list));
        scrollToEnd(list);
        waitFor(() -> rows(list) == 18);
    }
}
