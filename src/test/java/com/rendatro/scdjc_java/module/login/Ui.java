package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rendatro.scdjc_java.R;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** User actions shared by the account and signing-flow tests. */
public final class Ui {
    private Ui() {
    }

    /** A tap, then the frame it runs in (ButterKnife's debounce re-enables clicks on the next one). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** A tap on the view under root that shows this text (e.g. an ActionSheet button). */
    public static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** Text of the latest toast (ToastUtils' own view or a plain one), null if none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
