/*
 * Builds a dialog from the dialog_desc layout and fills its title and message views from the
 * constructor arguments. It keeps the tv_right view so that setRightClick can attach the caller's
 * handler at any time after construction.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.R;

/**
 * 提示对话框：标题、内容和右侧按钮
 */
public class DescDialog extends Dialog {

    private TextView tvRight;

    public DescDialog(Activity activity, String title, String msg) {
        super(activity, R.style.LoginDialog);
        setContentView(R.layout.dialog_desc);
        ((TextView) findViewById(R.id.tv_desc_title)).setText(title);
        ((TextView) findViewById(R.id.tv_desc_msg)).setText(msg);
        tvRight = findViewById(R.id.tv_right);
    }

    public void setRightClick(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
