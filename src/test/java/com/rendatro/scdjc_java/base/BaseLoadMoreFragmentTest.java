/*
 * Checks the paging shared by the load-more fragment and recycler bases through the fee-record
 * list. The test seeds paid orders, opens the screen's first fragment and waits for a full first
 * page. It then expires the token to make the next page fail, restores it and retries from the
 * fail view. Finally it reaches the end and pulls to refresh. The steps depend on each other,
 * since each one starts from the list state the previous one left.
 */
package com.rendatro.scdjc_java.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.my.FeeActivity;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paging of BaseLoadMoreFragment / BaseRecyclerFragment, through 我的积分 充值记录 (pages of 15). */
public class BaseLoadMoreFragmentTest extends AppTestBase {

    @Test
    public void loadsNextPageRetriesAFailedPageAndRefreshesToPageOne() throws Exception {
        loginAs("13800138000");
        // Sixteen paid orders are one more than a page of 15, so a second page exists and the end
        // can be reached after it.
        for (int i = 1; i <= 16; i++) {
            RetrofitManager.netService().createAddMoneyOrder(10).blockingFirst();
            server.markOrderPaid(server.lastOrderId());
        }
        String token = SpUtils.getDefaultInstance().getString("app_token");
        FeeActivity screen = Robolectric.buildActivity(FeeActivity.class).setup().get();
        View page = screen.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recycler);
        waitFor(() -> rows(list) == 15);

        // With the token replaced, the second-page request is refused as an expired login, which
        // is what shows the fail view and the toast.
        SpUtils.getDefaultInstance().setString("app_token", "expired");
        scrollToEnd(list);
        waitFor(() -> shown(list, R.id.load_more_load_fail_view));
        assertEquals("登录已过期，请重新登录", toast());

        // The token is restored before the retry so it succeeds. The click goes to the fail view's
        // parent, which is the footer item that carries the click.
        SpUtils.getDefaultInstance().setString("app_token", token);
        ((View) list.findViewById(R.id.load_more_load_fail_view).getParent()).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
        waitFor(() -> rows(list) == 17);
        scrollToEnd(list);
        assertTrue(shown(list, R.id.load_more_load_end_view));

        // A pull reloads page one only, so the list drops back to 15 rows and the loaded second
        // page is dropped, not kept.
        pull(page);
        waitFor(() -> "刷新成功".equals(toast()));
        assertEquals(15, rows(list));
    }
}
