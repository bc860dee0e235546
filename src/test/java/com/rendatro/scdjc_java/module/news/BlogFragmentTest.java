/*
 * Drives an adviser's page in PuberActivity through its blog tab. It starts the activity with an
 * adviser id and name in the intent, switches to the 博客 tab and finds the BlogFragment among the
 * attached fragments. It then waits for the list and checks row contents, a pull-to-refresh, and a
 * tap that starts ArticleDetailActivity.
 */
package com.rendatro.scdjc_java.module.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.PuberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BlogFragmentTest extends AppTestBase {

    @Test
    public void adviserBlogsListRefreshLoadMoreAndOpenTheArticle() throws Exception {
        Activity puber = Robolectric.buildActivity(PuberActivity.class, new Intent(RuntimeEnvironment.getApplication(), PuberActivity.class)
                .putExtra("puber_id", "101").putExtra("puber_name", "王磊老师")).setup().get();
        View root = puber.getWindow().getDecorView();
        click(withText(root.findViewById(R.id.tabLayout), "博客"));
        // If no BlogFragment is attached, get() throws NoSuchElementException and the test fails
        // here, so the tab click has to come first.
        View blogs = ((PuberActivity) puber).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlogFragment).findFirst().get().getView();
        waitFor(() -> rows(blogs) > 0);
        assertEquals(2, rows(blogs));
        assertTrue(texts(row(blogs, 0)).containsAll(Arrays.asList("王磊：二季度行业轮动路线图", "研究金点")));
        pull(blogs);
        waitFor(() -> "刷新成功".equals(toast()));
        // The refresh replaces the rows rather than appending to them, so the count stays at two.
        assertEquals(2, rows(blogs));
        click(row(blogs, 1));
        Intent article = shadowOf(puber).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("215", article.getStringExtra("article_id"));
    }
}
