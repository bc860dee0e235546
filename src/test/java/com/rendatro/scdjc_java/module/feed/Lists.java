package com.rendatro.scdjc_java.module.feed;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.MainTabActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What a user does to and sees of a list screen (refresh, recycler, load-more row). */
public final class Lists {
    private Lists() {
    }

    /** The main screen (permissions granted as the user would) switched to a bottom tab. */
    public static MainTabActivity mainAt(int tabId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        tap(main.findViewById(tabId));
        return main;
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The fragment of that class on the main screen. */
    public static Fragment shown(MainTabActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    /** The page fragment at a position of the ViewPager shown by a tab fragment. */
    public static Fragment page(Fragment tab, int position) {
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
    }

    /** Taps the tab title of a SlidingTabLayout. */
    public static void tapTab(View root, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tabLayout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++)
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(title)) tabs.getChildAt(i).performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static RecyclerView recycler(View root) {
        return root.findViewById(R.id.recycler);
    }

    /** The row shown at an adapter position (the list is laid out first). */
    public static View row(View root, int position) {
        RecyclerView recycler = recycler(root);
        recycler.scrollToPosition(position);
        layout();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row (in list order) showing that text. */
    public static View rowWith(View root, String text) {
        for (int i = 0; i < recycler(root).getAdapter().getItemCount(); i++) {
            View row = row(root, i);
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The number of data rows (the load-more row left out). */
    public static int rows(View root) {
        return ((BaseQuickAdapter<?, ?>) recycler(root).getAdapter()).getData().size();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown texts under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Text of the latest toast (ToastUtils shows its text in its own view). */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View text = toast.getView() == null ? null : toast.getView().findViewById(R.id.toast_text);
        return text == null ? ShadowToast.getTextOfLatestToast() : ((TextView) text).getText().toString();
    }

    /** The pull-down gesture's end: the refresh layout hands it to its listener. */
    public static void pull(View root) throws Exception {
        SwipeRefreshLayout refresh = root.findViewById(R.id.refresh);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Scrolls to the last row, which starts a load-more when the list has one; waits its 650 ms delay. */
    public static void scrollToEnd(View root) {
        RecyclerView recycler = recycler(root);
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        layout();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Whether the list's load-more row shows "no more". */
    public static boolean endShown(View root) {
        View end = row(root, recycler(root).getAdapter().getItemCount() - 1).findViewById(R.id.load_more_load_end_view);
        return end != null && end.isShown();
    }

    private static void layout() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
