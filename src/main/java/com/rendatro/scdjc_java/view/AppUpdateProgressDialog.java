/*
 * Non-dismissable-by-outside-tap dialog whose bar and percent label are both updated by
 * setProgress.
 */
package com.rendatro.scdjc_java.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendatro.scdjc_java.R;

/**
 * app 升级下载进度dialog
 */
public class AppUpdateProgressDialog extends Dialog {

    private ProgressBar progressBar;
    private TextView tvProgress;

    public AppUpdateProgressDialog(Context context) {
        super(context, R.style.LoginDialog);
        setContentView(R.layout.dialog_update_progress);
        // Outside taps do not close it. The back key still can, since cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
        // The views must be looked up after setContentView, or these calls return null.
        progressBar = findViewById(R.id.pb_update);
        tvProgress = findViewById(R.id.tv_update_progress);
    }

    /**
     * Expects a percentage from 0 to 100, which is shown both on the bar and as text such as 42%.
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(progress + "%");
    }
}
