/*
 * Bottom-anchored dialog that builds a vertical list of text buttons at runtime. Each add call
 * appends one row and fixes its position, and one shared listener gets that position on click. The
 * rows sit in a gray container, and the margins between them let the gray show through as divider
 * lines.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.DpUtils;

/**
 * 底部弹出的按钮列表，position 为按钮添加的顺序（取消按钮也计入）
 */
public class ActionSheet extends Dialog {

    private LinearLayout container;
    private OnButtonClickListener listener;
    /**
     * Incremented once per added row, so it gives both the next position and, after the increment,
     * the number of rows so far.
     */
    private int buttonCount = 0;

    /**
     * Private, so instances come only from create.
     */
    private ActionSheet(Activity activity) {
        super(activity, R.style.LoginDialog);
        container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(activity.getResources().getColor(R.color.bg_gray));
        setContentView(container);
        Window window = getWindow();
        // Bottom gravity together with a full-width, wrap-height layout pins the sheet to the
        // bottom edge of the screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ActionSheet create(Activity activity) {
        return new ActionSheet(activity);
    }

    public void addButton(String text) {
        addItem(text, false);
    }

    public void addCancelButton(String text) {
        addItem(text, true);
    }

    private void addItem(String text, boolean isCancel) {
        // Captured as final so each click reports the index fixed when the row was added. The
        // cancel row also takes the next index.
        final int position = buttonCount++;
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(getContext().getResources().getColor(isCancel ? R.color.base_text_gray : R.color.text_color));
        button.setBackgroundColor(getContext().getResources().getColor(R.color.base_white));
        int padding = DpUtils.dpToPx(getContext(), 14);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(v -> {
            // The listener is read at click time, so setting it after the rows are added still
            // works. With no listener set, clicks do nothing.
            if (listener != null) listener.onClick(v, position);
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: two buttons then a cancel button give margins of 0, 1 dp and 8 dp. The first
        // row added always gets 0, even a cancel row.
        params.topMargin = buttonCount == 1 ? 0 : DpUtils.dpToPx(getContext(), isCancel ? 8 : 1);
        container.addView(button, params);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onClick(View view, int position);
    }
}
