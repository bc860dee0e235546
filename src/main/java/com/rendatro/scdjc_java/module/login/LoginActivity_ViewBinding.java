/*
 * Connects LoginActivity's fields and click handling to a view tree. The constructor finds each
 * bound id in source and assigns it to the activity's fields. It also gives tv_right, tv_resetPsd,
 * iv_back and btn_commit a debouncing listener that forwards to onViewClicked. unbind reverses
 * this once by clearing the activity's fields and the listeners. The target field also serves as
 * the record of whether unbind has already run.
 */
package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private LoginActivity target;

  /**
   * These four view references exist only so unbind can detach the listeners. iv_back and
   * btn_commit have no field in the activity.
   */
  private View tvRightView;

  private View tvResetPsdView;

  private View ivBackView;

  private View btnCommitView;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view has the wrong type, and the quoted text
    // names the field in the failure message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A view that is both a field and a click target is looked up once and then cast. The same
    // View object ends up in the activity field and in tvRightView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // The debouncing listener suppresses rapid repeat clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPsd = Utils.findRequiredViewAsType(source, R.id.iv_psd, "field 'ivPsd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_resetPsd, "field 'tvResetPsd' and method 'onViewClicked'");
    target.tvResetPsd = Utils.castView(view, R.id.tv_resetPsd, "field 'tvResetPsd'", TextView.class);
    tvResetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // iv_back has no field in LoginActivity, so only its listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references means the activity no longer holds the bound views after
    // unbinding.
    target.tvTitle = null;
    target.tvRight = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.ivPsd = null;
    target.tvResetPsd = null;
    target.etPassword = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // onViewClicked on the released target.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvResetPsdView.setOnClickListener(null);
    tvResetPsdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
