/*
 * Gives every app test the same starting point and a shared toolkit for driving screens under
 * Robolectric. Before each test, resetServer restores the API server's seed data, logs the app
 * out, points external storage at one shared temp folder and clears static state left by the
 * previous test. Tests that begin behind the login then call loginAs. The wait helpers alternate
 * idling the main looper with short real sleeps, so that results from io threads can post back and
 * run. The remaining helpers find views, texts, list rows, dialogs and fragments, and act as a
 * user by tapping, pulling, scrolling and posting.
 */
package com.rendatro.scdjc_java;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.home.MainTabActivity;
import com.rendatro.scdjc_java.server.ApiServer;
import com.rendatro.scdjc_java.server.AppTestRunner;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in back at its seed before each test, the state that
 * Robolectric's sandbox would otherwise carry from one test to the next reset, waits that let the
 * io threads and the main looper run, and what a user does to and sees of a screen.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    /**
     * Taken from the runner, so every test class shares one server object whose data resetServer
     * restores before each test.
     */
    protected final ApiServer server = AppTestRunner.server();

    @Before
    public void resetServer() throws Exception {
        // Runs before any screen is built, so each test starts from the seed data whatever the
        // previous test changed.
        server.reset();
        // A static flag survives between tests in the same process, so it is cleared here, and
        // only loginAs sets it again.
        App.loggedIn = false;
        // One external storage folder for the whole run: app/StoragePaths and FileProvider keep theirs.
        Path external = Paths.get(System.getProperty("java.io.tmpdir"), "external");
        // createDirectories does nothing when the folder already exists, so every test after the
        // first reuses it.
        Files.createDirectories(external);
        ShadowEnvironment.setExternalStorageDirectory(external);
        // FileProvider keeps the first test's folders; each test has its own app folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // ButterKnife re-enables clicks in a posted runnable, which a test that ends on a click drops.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Forcing the static flag back to true stops a click left pending by the previous test
        // from swallowing this test's first click.
        enabled.setBoolean(null, true);
    }

    /** The state LoginActivity leaves after a successful login, for tests that start behind it. */
    protected void loginAs(String account) {
        // The token is issued by the server for this account, and the id and name are copied from
        // server.user, so the account must be one the server knows.
        SpUtils.getDefaultInstance().setString("app_token", server.tokenFor(account));
        SpUtils.getDefaultInstance().setString("user_account", account);
        SpUtils.getDefaultInstance().setString("user_id", server.user(account).id);
        SpUtils.getDefaultInstance().setString("user_name", server.user(account).name);
        // Set last, once the preferences already hold the session.
        App.loggedIn = true;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline uses wall-clock time, because the work being waited on runs on real
        // threads.
        long end = System.currentTimeMillis() + 10_000;
        // At least one pass always runs, and the deadline is checked only after a failed pass. A
        // condition that already holds returns after one idle, with no sleep.
        while (!runOnce(condition)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
        }
    }

    /** Lets the io threads and the main looper run for the given time. */
    protected static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) runOnce(() -> false);
    }

    /**
     * One pass of the wait loops: it idles the main looper, returns true if the condition now
     * holds, and otherwise sleeps and returns false.
     */
    private static boolean runOnce(BooleanSupplier condition) {
        // idle runs only the tasks already due and, unlike idleFor below, does not move the
        // looper's clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        if (condition.getAsBoolean()) return true;
        try {
            // The 20 ms sleep gives io threads real time to finish and post their results before
            // the next idle.
            Thread.sleep(20);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of silently cutting the wait short.
            throw new AssertionError(e);
        }
        return false;
    }

    /** A tap, then the frame it runs in (ButterKnife's debounce re-enables clicks on the next one). */
    protected static void click(View view) {
        view.performClick();
        // Idling straight after the click also runs whatever the click posted, so its effects are
        // visible when this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the latest toast (ToastUtils shows it in its own view), null if none. */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The text is read from the toast_text child of the toast's custom view rather than from a
        // plain toast message.
        return toast == null ? null : text(toast.getView().findViewById(R.id.toast_text));
    }

    /** The text a TextView shows. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The shown texts under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A text view counts only if it and all its ancestors are visible, so a hidden group adds
        // nothing from its subtree. Order is depth first, parent before children.
        if (view instanceof TextView && view.isShown()) out.add(text(view));
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The first view under root showing that text (a tab, a dialog's button), null if none. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches text that contains the string, ignoring case, so "Save"
        // also finds "Save draft". The first match in traversal order wins, whether shown or not.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first view of that type under view, itself included, null if none. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // Depth first with the parent checked before its children, so the outermost match on the
        // earliest branch wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    /** Whether the view of that id under root is there and shown. */
    protected static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        // False both when no view has that id and when the view or any ancestor is not visible.
        return view != null && view.isShown();
    }

    /** The texts of the dialog on top, none when it is closed. */
    protected static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is looked at, so an empty list does not prove that an older
        // dialog is closed.
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    /** Rows the adapter of the list (R.id.recycler) under root holds, the load-more row left out; -1 before it has one. */
    protected static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.recycler);
        // Counts the adapter's data list, so header and footer views are left out as well. An
        // adapter that is not a BaseQuickAdapter fails the cast.
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The row of the list (R.id.recycler) under root at an adapter position, scrolled to; null if not laid out.
     * Scrolls again when an image that arrived meanwhile grew a row above and pushed this one out.
     */
    protected static View row(View root, int position) {
        RecyclerView list = root.findViewById(R.id.recycler);
        RecyclerView.ViewHolder holder = null;
        // At most three passes. Each pass scrolls, lets 100 ms of looper time run so layout and
        // posted work happen, then looks up the holder again, and stops once its view is shown.
        for (int tries = 0; tries < 3 && (holder == null || !holder.itemView.isShown()); tries++) {
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder == null ? null : holder.itemView;
    }

    /** The list row under root that shows that text, null if none. */
    protected static View row(View root, String text) {
        View row = withText(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Scrolls the list (R.id.recycler) under root to its last row, whose load-more asks for the next page 650 ms later. */
    protected static void scrollToEnd(View root) {
        RecyclerView list = root.findViewById(R.id.recycler);
        // The first 100 ms lets pending layout and adapter updates settle, so the item count is
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // getItemCount includes the load-more row, so this scrolls to that footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 700 ms of looper time covers the 650 ms delay with 50 ms to spare. The reply from the io
        // thread still needs waitFor or runFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** The user's pull on the refresh layout (R.id.refresh) under root: it calls its listener. */
    protected static void pull(View root) throws ReflectiveOperationException {
        SwipeRefreshLayout refresh = root.findViewById(R.id.refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first, as a real pull would, because the gesture itself is not
        // simulated. The private mListener is then called directly.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** The screen the app started last (its class, or the link it opened), taken off the list. */
    protected static String started(Activity activity) {
        // Each call removes the entry it returns, so repeated calls walk through the recorded
        // starts one by one.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // An explicit intent names a class. An implicit one, such as a view intent for a link, has
        // no component, so its data URI is returned instead.
        return intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName();
    }

    /** The host's launcher entry of this package whose activity is that one, resolved from the package manager. */
    protected static Intent launcher(Class<? extends Activity> activity) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Queries the package manager for this package's MAIN/LAUNCHER activities and matches on
        // class name, so an activity not declared as a launcher fails the test.
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(activity.getName())) {
                // setClassName makes the same launcher intent explicit, keeping its action,
                // category and package.
                return launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        throw new AssertionError("no launcher entry for " + activity.getName());
    }

    /** The main screen (its permissions granted as the user would) switched to a bottom tab. */
    protected static MainTabActivity mainAt(int tabId) {
        return mainControllerAt(tabId).get();
    }

    /** The same, as its controller, for a test that turns the phone. */
    protected static ActivityController<MainTabActivity> mainControllerAt(int tabId) {
        // Granted before the activity is built, so its permission checks pass without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // setup drives the activity through create, start and resume and makes it visible before
        // the tab is tapped.
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup();
        // tabId is the bottom-bar view to tap. click idles the looper, so the fragment switch is
        // applied before this returns.
        click(main.get().findViewById(tabId));
        return main;
    }

    /** The tab fragment of that type the system restored after the phone turned (the screen adds new ones beside it). */
    protected static Fragment restoredTab(MainTabActivity main, Class<? extends Fragment> type) {
        // Returns the first match in the manager's list, where a fragment already present sits
        // ahead of those added later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** The bottom tab's fragment the main screen shows. */
    protected static Fragment shownTab(MainTabActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Hidden fragments in the container slot are skipped, and the first visible one is
            // returned.
            if (f.getId() == R.id.container && !f.isHidden()) return f;
        }
        return null;
    }

    /** The page fragment at a position of the ViewPager (R.id.viewpager) of a tab fragment. */
    protected static Fragment page(Fragment tab, int position) {
        // The tag follows FragmentPagerAdapter's format, android:switcher:<pager id>:<item id>. It
        // finds a page only after the adapter has created it, and only while item ids equal
        // positions.
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Writes a comment on the comment screen started with that intent; its result code. */
    protected static int post(Intent intent, String text) {
        // setup builds and shows the screen from the given intent before any text is entered.
        CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_comment)).setText(text);
        // Tapping tv_right is what submits the comment here.
        click(screen.findViewById(R.id.tv_right));
        // The result code is final only once the screen finishes, so this waits up to 10 s for
        // that, and a screen that stays open fails the test.
        waitFor(screen::isFinishing);
        // The shadow returns the code passed to setResult; for example, RESULT_OK is -1.
        return shadowOf(screen).getResultCode();
    }
}
