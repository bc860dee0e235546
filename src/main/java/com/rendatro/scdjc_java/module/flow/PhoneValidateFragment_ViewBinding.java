/*
 * Binds PhoneValidateFragment's two inputs and its next button, and sends clicks on next and on
 * the SMS button to onViewClicked through debounced listeners. The clicked views are kept so
 * unbind can detach them; unbind clears everything once and throws on any later call.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyEditText;

/**
 * 手机验证
 */
public class PhoneValidateFragment_ViewBinding implements Unbinder {

    private PhoneValidateFragment target;
    private View layoutNextView;
    private View btnSmsView;

    public PhoneValidateFragment_ViewBinding(PhoneValidateFragment target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", MyEditText.class);
        target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phone_code, "field 'etPhoneCode'", MyEditText.class);
        View view;
        // layout_next is both a field and a click target, so the view is found once, cast to
        // Button for the field, and kept separately for listener removal; castView fails if that
        // view is not a Button.
        view = Utils.findRequiredView(source, R.id.layout_next, "field 'layoutNext' and method 'onViewClicked'");
        target.layoutNext = Utils.castView(view, R.id.layout_next, "field 'layoutNext'", Button.class);
        layoutNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sms, "method 'onViewClicked'");
        btnSmsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneValidateFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any repeat unbind hit the exception above.
        this.target = null;

        target.etPhone = null;
        target.etPhoneCode = null;
        target.layoutNext = null;

        layoutNextView.setOnClickListener(null);
        layoutNextView = null;
        btnSmsView.setOnClickListener(null);
        btnSmsView = null;
    }
}
