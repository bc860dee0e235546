/*
 * Attaches PayResultActivity to its layout. Seven views are looked up by id into the activity's
 * fields: three texts and a panel for success, and two texts and a panel for failure. The success
 * and cancel back buttons are both wired to onViewClicked(View). unbind releases the fields and
 * listeners, and a second call throws.
 */
package com.rendatro.scdjc_java.module;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * The two button views are kept only so that unbind can remove their listeners; the activity
     * has no fields for them.
     */
    private View successBackView;
    private View cancelBackView;

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws during construction if the id is missing or the view has another
        // type, and the message names the field.
        target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.layoutSuccess = Utils.findRequiredViewAsType(source, R.id.layout_success, "field 'layoutSuccess'", RelativeLayout.class);
        target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
        target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
        target.layoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'layoutFail'", RelativeLayout.class);
        // The description names only the method because this view is bound just for its click.
        view = Utils.findRequiredView(source, R.id.btn_success_back, "method 'onViewClicked'");
        successBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons call the same method with the clicked view, and PayResultActivity
                // tells them apart by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel_back, "method 'onViewClicked'");
        cancelBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSuccess = null;
        target.tvMoney = null;
        target.tvTime = null;
        target.layoutSuccess = null;
        target.tvFail = null;
        target.tvWrong = null;
        target.layoutFail = null;

        // Clearing the listeners drops the anonymous listeners' hold on the activity.
        successBackView.setOnClickListener(null);
        successBackView = null;
        cancelBackView.setOnClickListener(null);
        cancelBackView = null;
    }
}
