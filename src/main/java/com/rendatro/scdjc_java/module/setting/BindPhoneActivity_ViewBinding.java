/*
 * Attaches BindPhoneActivity's annotated fields and its click handler to views under source. Each
 * field is looked up by id and checked against its declared type. btn_sms and btn_commit each get
 * a debouncing listener that forwards the clicked view to onViewClicked. unbind undoes all of this
 * and may be called once.
 */
package com.rendatro.scdjc_java.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.PhoneEditText;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * These references are kept so unbind can detach listeners after the target's fields are nulled.
   */
  private View viewBtnSms;

  private View viewBtnCommit;

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PhoneEditText.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // A single lookup serves both the btnSms field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
    target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
    viewBtnSms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_commit has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhone = null;
    target.etPhone = null;
    target.ivSms = null;
    target.etSms = null;
    target.btnSms = null;

    viewBtnSms.setOnClickListener(null);
    viewBtnSms = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
