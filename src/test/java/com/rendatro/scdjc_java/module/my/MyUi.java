package com.rendatro.scdjc_java.module.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** User actions shared by the My-tab and message tests. */
public final class MyUi {
    private MyUi() {
    }

    /** A tap, then the frame it runs in (ButterKnife's debounce re-enables clicks on the next one). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Text of the latest toast (ToastUtils shows its own view), null if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** The first view under root showing that text (a tab, a row's button). */
    public static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The list row under root that shows that text, null if none. */
    public static View row(View root, String text) {
        View row = withText(root, text);
        while (row != null && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** Rows the list's adapter holds (-1 before it has one). */
    public static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    /** Scrolls to the last row (the load-more view once the adapter turned it on), then lets the load-more delay pass. */
    public static void scrollToEnd(RecyclerView list) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
