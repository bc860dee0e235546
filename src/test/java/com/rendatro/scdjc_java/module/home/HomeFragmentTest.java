/*
 * Tests the home tab of MainTabActivity against the test server. The cases cover the lists, pagers
 * and banner it fills, pull-to-refresh, a failed load, the app-update dialog and download, the
 * screens that taps start, liking a live post and buying a strategy. open() builds the screen at
 * the home tab, blocks until every section has its expected size, and clears the intents started
 * while loading, so each check sees only intents from its own taps. To change the login mid-test,
 * a test finishes the old activity, calls loginAs and opens again. Each stopped server is
 * restarted in a finally block, so later tests find it running.
 */
package com.rendatro.scdjc_java.module.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.StoragePaths;
import com.rendatro.scdjc_java.module.BaseWebActivity;
import com.rendatro.scdjc_java.module.PayResultActivity;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.SearchActivity;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.feed.FeedTabFragment;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.module.message.MyNewsActivity;
import com.rendatro.scdjc_java.module.my.RechargeActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.news.NewsTabFragment;
import com.rendatro.scdjc_java.module.strategy.StrategyActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;
import com.rendatro.scdjc_java.view.AppUpdateProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends AppTestBase {
    /**
     * Both fields are replaced on every open(), so a view read before a reopen belongs to the old
     * screen.
     */
    private MainTabActivity main;
    private View home;

    private void open() {
        main = mainAt(R.id.ll_home);
        home = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // The screen counts as ready only when the feed has 6 rows, strategies 3, blogs 2, the
        // banner 3 pages, and both pagers have adapters, because later assertions index into every
        // one of these sections.
        waitFor(() -> count(R.id.recycler_feed) == 6 && count(R.id.recycler_strategy) == 3 && count(R.id.recycler_blog) == 2
                && banner().getAdapter() != null && banner().getAdapter().getCount() == 3
                && pager(R.id.vp_puber).getAdapter() != null && pager(R.id.vp_real).getAdapter() != null);
        // The looper is idled first so pending binds finish, then the intents started during
        // loading are dropped.
        shadowOf(main.getMainLooper()).idle();
        shadowOf(main).clearNextStartedActivities();
    }

    private int count(int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) home.findViewById(recyclerId)).getAdapter();
        // Gives 0 while no adapter is set, so waitFor can poll before the list exists.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private View row(int recyclerId, int position) {
        // Only positions that are bound to a view holder can be found, so the row must be laid
        // out.
        return ((RecyclerView) home.findViewById(recyclerId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private ViewPager pager(int id) {
        return home.findViewById(id);
    }

    private ViewPager banner() {
        // The banner's own pager is found inside the banner view by its type.
        return find(home.findViewById(R.id.banner), ViewPager.class);
    }

    private Intent next(Class<?> screen) {
        // Takes the next started intent, checks which screen it targets, and returns it so its
        // extras can be checked.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Dialog buyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the latest dialog only while it is showing and has a buy title, so closed
        // dialogs and other dialogs read as null while the buy dialog is awaited.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_buy_title) != null ? dialog : null;
    }

    @Test
    public void opensFilledAndPullToRefreshReloads() throws Exception {
        open();
        assertEquals(1, pager(R.id.vp_puber).getAdapter().getCount());
        // vp_puber has a single page holding several adviser views, and child 0 of that page is
        // the first adviser.
        assertEquals("王磊老师", text(((ViewGroup) pager(R.id.vp_puber).getChildAt(0)).getChildAt(0).findViewById(R.id.tv_name)));
        assertEquals("中芯国际", text(((ViewGroup) pager(R.id.vp_real).getChildAt(0)).getChildAt(0).findViewById(R.id.tv_stock_name)));
        assertEquals("购买", text(row(R.id.recycler_strategy, 0).findViewById(R.id.btn_type)));
        assertEquals("王磊：二季度行业轮动路线图", text(row(R.id.recycler_blog, 0).findViewById(R.id.tv_title)));
        assertEquals("45", text(row(R.id.recycler_feed, 0).findViewById(R.id.tv_feed_thumb)));
        // Calls the praise endpoint for post 301 directly as 13900139000, outside the app, so the
        // screen still shows 45 until a reload.
        new URL(server.baseUrl() + "d/user/praise?id=301&acronym=lv&like=0&token=" + server.tokenFor("13900139000")).openStream().close();
        SmartRefreshLayout refresh = home.findViewById(R.id.smartRefresh);
        // autoRefresh returns true when it starts a refresh, and the reloaded row then shows 46.
        assertTrue(refresh.autoRefresh());
        waitFor(() -> "46".equals(text(row(R.id.recycler_feed, 0).findViewById(R.id.tv_feed_thumb))));
        // Waits until autoRefresh starts a refresh again, which means the earlier one has finished
        // before the test ends.
        waitFor(refresh::autoRefresh);
    }

    @Test
    public void aFailedLoadToasts() {
        open();
        // Clears earlier toasts, so the wait only succeeds on a toast from this failed reload.
        ShadowToast.reset();
        server.stop();
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.smartRefresh)).autoRefresh();
            waitFor(() -> toast() != null);
        } finally {
            server.start();
        }
    }

    @Test
    public void aNewerVersionOffersTheUpdateWhichDownloadsAndInstalls() {
        // A published version "2" with flag 0 gives an update dialog with a visible cancel button.
        server.publishVersion("2", 0);
        open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancel).getVisibility());
        click(update.findViewById(R.id.tv_ok));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof AppUpdateProgressDialog);
        // The file name and the "downlaod" folder must match where the app saves the download, and
        // the server sends 262144 bytes.
        File apk = new File(StoragePaths.appStorageDir + "/downlaod/app-release.apk");
        // Complete when the file has its full size and the screen has requested the
        // unknown-sources settings page for a result. Peeking twice leaves the intent in place for
        // the check that follows.
        waitFor(() -> apk.length() == 262144 && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(
                shadowOf(main).peekNextStartedActivityForResult() == null ? null : shadowOf(main).peekNextStartedActivityForResult().intent.getAction()));
        assertEquals("请开启未知来源应用安装权限", toast());
        assertFalse(progress.isShowing());
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        // After the settings result is handed back with RESULT_OK, the screen starts the install
        // as a view intent with the APK type.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aForcedUpdateHasNoCancelAndAFailedDownloadToasts() {
        // With flag 1, the dialog has no cancel button and cannot be dismissed.
        server.publishVersion("2", 1);
        open();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.tv_cancel).getVisibility());
        assertFalse(shadowOf(update).isCancelable());
        // The server is stopped before the tap so the download itself fails.
        server.stop();
        try {
            click(update.findViewById(R.id.tv_ok));
            waitFor(() -> "下载失败！".equals(toast()));
        } finally {
            server.start();
        }
    }

    @Test
    public void aDownloadThatCannotBeSavedToasts() throws Exception {
        // The folder and its files are removed so that a plain file can take the folder's name.
        File folder = new File(StoragePaths.appStorageDir + "/downlaod");
        File[] saved = folder.listFiles();
        if (saved != null) for (File file : saved) file.delete();
        folder.delete();
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile()); // a file where the download folder goes: nothing can be saved
        try {
            server.publishVersion("2", 0);
            open();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
            waitFor(() -> "下载失败！".equals(toast()));
        } finally {
            // The blocking file is deleted so later tests can save downloads again.
            folder.delete();
        }
    }

    @Test
    public void tapsOpenTheirScreens() {
        open();
        click(banner().getChildAt(0));
        // Banner page 0 opens the web screen with a URL built from the server base URL.
        assertEquals(server.baseUrl() + "page/ad701", next(BaseWebActivity.class).getStringExtra("web_url"));
        click(row(R.id.recycler_feed, 0));
        assertEquals("301", next(FeedDetailActivity.class).getStringExtra("feed_id"));
        click(row(R.id.recycler_feed, 0).findViewById(R.id.iv_puber));
        assertEquals("101", next(PuberActivity.class).getStringExtra("puber_id"));
        click(row(R.id.recycler_feed, 0).findViewById(R.id.iv_content));
        assertEquals(server.baseUrl().replace("app1/", "") + "files/img/live301.png", next(PhotoViewActivity.class).getStringExtra("photo_url"));
        click(row(R.id.recycler_strategy, 0));
        assertEquals("601", next(StrategyDetailActivity.class).getStringExtra("strategy_id"));
        click(row(R.id.recycler_blog, 0));
        assertEquals("211", next(ArticleDetailActivity.class).getStringExtra("article_id"));
        // Child 1 of the first adviser page is the second adviser, 102.
        click(((ViewGroup) pager(R.id.vp_puber).getChildAt(0)).getChildAt(1));
        assertEquals("102", next(PuberActivity.class).getStringExtra("puber_id"));
        click(((ViewGroup) pager(R.id.vp_real).getChildAt(0)).getChildAt(0));
        assertEquals("101", next(PuberActivity.class).getStringExtra("puber_id"));
        // Logged out, both header buttons start LoginActivity.
        click(home.findViewById(R.id.tv_login));
        next(LoginActivity.class);
        click(home.findViewById(R.id.tv_recharge));
        next(LoginActivity.class);
        click(home.findViewById(R.id.layout_hint_search));
        next(SearchActivity.class);
        click(home.findViewById(R.id.tv_puber_more));
        next(SearchActivity.class);
        click(home.findViewById(R.id.tv_strategy_more));
        next(StrategyActivity.class);
        // The blog "more" link starts no screen. It switches the main screen to the news tab on
        // page 1.
        click(home.findViewById(R.id.tv_blog_more));
        assertTrue(shownTab(main) instanceof NewsTabFragment);
        assertEquals(1, ((ViewPager) shownTab(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        // links and pages pair up by index: the alerts link opens feed page 3 and the feed link
        // opens page 0. Home is tapped first on each pass because the previous link left the home
        // tab.
        int[] links = {R.id.tv_real_more, R.id.tv_feed_more};
        int[] pages = {3, 0};
        for (int i = 0; i < links.length; i++) {
            click(main.findViewById(R.id.ll_home));
            click(home.findViewById(links[i]));
            assertTrue(shownTab(main) instanceof FeedTabFragment);
            assertEquals(pages[i], ((ViewPager) shownTab(main).getView().findViewById(R.id.viewpager)).getCurrentItem());
        }
    }

    @Test
    public void loggedInTheHeaderOpensMessagesAndRecharge() {
        loginAs("13800138000");
        open();
        // Logged in, the same header button reads "消息" and opens messages.
        assertEquals("消息", text(home.findViewById(R.id.tv_login)));
        click(home.findViewById(R.id.tv_login));
        next(MyNewsActivity.class);
        click(home.findViewById(R.id.tv_recharge));
        next(RechargeActivity.class);
    }

    @Test
    public void likingALivePostNeedsLoginThenFlipsAndReachesTheServer() {
        open();
        click(row(R.id.recycler_feed, 0).findViewById(R.id.layout_thumb));
        next(LoginActivity.class);
        // The logged-out screen is finished, so the next open() builds a screen that reads the new
        // login.
        main.finish();
        loginAs("13800138000");
        open();
        click(row(R.id.recycler_feed, 0).findViewById(R.id.layout_thumb));
        // Idling lets the row rebind with the new count before it is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("46", text(row(R.id.recycler_feed, 0).findViewById(R.id.tv_feed_thumb)));
        waitFor(() -> server.user("13800138000").likes.contains("lv301"));
        click(row(R.id.recycler_feed, 0).findViewById(R.id.layout_thumb));
        shadowOf(main.getMainLooper()).idle();
        assertEquals("45", text(row(R.id.recycler_feed, 0).findViewById(R.id.tv_feed_thumb)));
        waitFor(() -> !server.user("13800138000").likes.contains("lv301"));
    }

    @Test
    public void buyingAStrategyChecksTheBalanceThenBuysAndOpensIt() {
        open();
        click(row(R.id.recycler_strategy, 0).findViewById(R.id.btn_type));
        next(LoginActivity.class);
        main.finish();
        loginAs("13900139000");
        open();
        click(row(R.id.recycler_strategy, 0).findViewById(R.id.btn_type));
        waitFor(() -> buyDialog() != null);
        // 13900139000 cannot afford the strategy, so the dialog is titled "余额不足" and its button
        // starts RechargeActivity.
        Dialog low = buyDialog();
        assertEquals("余额不足", text(low.findViewById(R.id.tv_buy_title)));
        click(low.findViewById(R.id.tv_commit));
        next(RechargeActivity.class);
        main.finish();
        loginAs("13800138000");
        open();
        click(row(R.id.recycler_strategy, 0).findViewById(R.id.btn_type));
        // 13800138000 can afford it, so the wait also checks the title "确认购买" to be sure it is the
        // confirming dialog.
        waitFor(() -> buyDialog() != null && "确认购买".equals(text(buyDialog().findViewById(R.id.tv_buy_title))));
        click(buyDialog().findViewById(R.id.tv_commit));
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent result = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen is started for a result, with success and a paid amount of "100".
        assertTrue(result.getBooleanExtra("result", false));
        assertEquals("100", result.getStringExtra("money"));
        // The server balance and purchases already show the buy before the result is returned.
        assertEquals(1095, server.balance("13800138000"));
        assertTrue(server.user("13800138000").purchases.contains("st601"));
        // Handing back RESULT_OK reloads the strategy list. Row 0 then reads "查看", and the screen
        // starts the detail for 601 on its own.
        shadowOf(main).receiveResult(result, Activity.RESULT_OK, null);
        shadowOf(main.getMainLooper()).idle();
        assertEquals("查看", text(row(R.id.recycler_strategy, 0).findViewById(R.id.btn_type)));
        assertEquals("601", next(StrategyDetailActivity.class).getStringExtra("strategy_id"));
        // Strategy 602 already reads "查看" for this user, so its button opens the detail directly
        // without a buy dialog.
        assertEquals("查看", text(row(R.id.recycler_strategy, 1).findViewById(R.id.btn_type)));
        click(row(R.id.recycler_strategy, 1).findViewById(R.id.btn_type));
        assertEquals("602", next(StrategyDetailActivity.class).getStringExtra("strategy_id"));
    }
}
