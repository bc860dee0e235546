/*
 * Shows the given strings as radio buttons in a scrolling white panel, one per item in list order.
 * Tapping a button reports its index to the listener and then closes the dialog. The buttons list
 * keeps the buttons by that same index, so setCurrentItem can mark one without reporting.
 */
package com.rendatro.scdjc_java.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.DpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选列表对话框：点击一项即选中、回调并关闭
 */
public class ListItemDialog extends Dialog {

    private List<RadioButton> buttons = new ArrayList<>();
    private OnCheckedChangedListener listener;

    public ListItemDialog(Activity activity, List<String> items) {
        super(activity, R.style.LoginDialog);
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setBackgroundColor(activity.getResources().getColor(R.color.base_white));
        RadioGroup group = new RadioGroup(activity);
        int padding = DpUtils.dpToPx(activity, 12);
        group.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < items.size(); i++) {
            // Copied into a final local so that each click lambda captures its own index; for
            // example, the third item reports 2.
            final int which = i;
            RadioButton button = new RadioButton(activity);
            button.setText(items.get(i));
            button.setTextSize(15);
            button.setPadding(padding, padding, padding, padding);
            // The listener field is read at click time, so a listener set after construction still
            // gets the tap. With no listener set, the tap only dismisses the dialog.
            button.setOnClickListener(v -> {
                if (listener != null) listener.onCheckedChanged(this, which);
                dismiss();
            });
            group.addView(button, new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            buttons.add(button);
        }
        scrollView.addView(group);
        setContentView(scrollView);
        // The window is sized after setContentView to 4/5 of the display width, for example 864 px
        // on a 1080 px display, with height following the list.
        getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 选中某一项（不回调）
     */
    public void setCurrentItem(int position) {
        // position indexes the constructor's item list, and a value out of range throws
        // IndexOutOfBoundsException. setChecked lets the RadioGroup uncheck the previous button
        // and does not fire the click listener.
        buttons.get(position).setChecked(true);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangedListener {
        void onCheckedChanged(ListItemDialog dialog, int which);
    }
}
