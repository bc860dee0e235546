/*
 * Connects ResetPasswordActivity's annotated view fields and click handler to the inflated layout,
 * and undoes this in unbind. The constructor looks up each view by id, assigns it to the activity
 * and routes both button clicks to onViewClicked. unbind clears the fields and listeners and may
 * run only once.
 */
package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View btnSmsView;

  private View btnCommitView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivSms = Utils.findRequiredViewAsType(source, R.id.iv_sms, "field 'ivSms'", ImageView.class);
    target.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
    // btn_sms is both a field and a click target, so it is found once, cast separately, and its
    // view kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_sms, "field 'btnSms' and method 'onViewClicked'");
    target.btnSms = Utils.castView(view, R.id.btn_sms, "field 'btnSms'", Button.class);
    btnSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPsd = Utils.findRequiredViewAsType(source, R.id.iv_psd, "field 'ivPsd'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btn_commit has no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhone = null;
    target.etPhone = null;
    target.ivSms = null;
    target.etSms = null;
    target.btnSms = null;
    target.ivPsd = null;
    target.etPassword = null;

    btnSmsView.setOnClickListener(null);
    btnSmsView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
