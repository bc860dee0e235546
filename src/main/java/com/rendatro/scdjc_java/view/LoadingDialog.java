/*
 * A dialog that shows the dialog_loading layout with a message that can be replaced. Taps outside
 * do not close it; only the outside-touch cancel is turned off, not other ways to cancel.
 */
package com.rendatro.scdjc_java.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.rendatro.scdjc_java.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.LoginDialog);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }
}
