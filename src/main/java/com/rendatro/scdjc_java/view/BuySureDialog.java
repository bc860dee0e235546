/*
 * Purchase confirmation dialog: setters fill in its text, cancel closes it, and the caller
 * supplies what the confirm button does.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.rendatro.scdjc_java.R;

/**
 * 购买确认对话框：标题、所需金额、当前余额、说明和确认按钮
 */
public class BuySureDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvNeedMoney;
    private TextView tvCurrentMoney;
    private TextView tvContent;
    private TextView tvCommit;

    public BuySureDialog(Activity activity) {
        super(activity, R.style.LoginDialog);
        setContentView(R.layout.dialog_buy_sure);
        tvTitle = findViewById(R.id.tv_buy_title);
        tvNeedMoney = findViewById(R.id.tv_need_money);
        tvCurrentMoney = findViewById(R.id.tv_current_money);
        tvContent = findViewById(R.id.tv_buy_content);
        tvCommit = findViewById(R.id.tv_commit);
        // Cancel is wired here. The confirm button has no action until setCommitClick is called.
        findViewById(R.id.tv_buy_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * An overload, not an override, of Dialog.setTitle(CharSequence). A call with a String sets
     * this view's text, while a call with another CharSequence goes to the window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNeedMoney(String needMoney) {
        tvNeedMoney.setText(needMoney);
    }

    public void setCurrentMoney(String currentMoney) {
        tvCurrentMoney.setText(currentMoney);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setCommitText(String commitText) {
        tvCommit.setText(commitText);
    }

    /**
     * The listener replaces any earlier one and does not close the dialog. Call dismiss inside it
     * if the dialog should close.
     */
    public void setCommitClick(View.OnClickListener listener) {
        tvCommit.setOnClickListener(listener);
    }
}
