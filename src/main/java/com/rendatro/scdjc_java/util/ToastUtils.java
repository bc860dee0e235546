/*
 * Shows messages in a custom-layout toast anchored at the bottom centre. One static Toast is built
 * on first use with the application context. Every later call reuses it and only changes its
 * duration and text before showing it.
 */
package com.rendatro.scdjc_java.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rendatro.scdjc_java.R;

public class ToastUtils {
    private static Toast toast = null;

    public static void showToast(Context context, String message) {
        showToastWithDuration(context,message, Toast.LENGTH_SHORT);
    }
    public static void showToastWithDuration(Context context,String message,int time){
        if (null == toast) {
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER, 0, 0);
            toast.setView(view);
        }

        toast.setDuration(time);
        // The text view is looked up from the cached toast's view on each call.
        TextView txtDesc = toast.getView().findViewById(R.id.toast_text);
        txtDesc.setText(message);
        toast.show();
    }
}
