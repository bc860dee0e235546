package com.rendatro.scdjc_java.module.home;

import android.widget.TextView;
import android.widget.Toast;

import com.rendatro.scdjc_java.R;

import org.robolectric.shadows.ShadowToast;

/** Text of the latest toast (ToastUtils shows its text in a custom view). */
public final class Toasts {
    private Toasts() {
    }

    public static String latest() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
