/*
 * Connects ModifyPasswordActivity's six fields to views in source and sends btn_commit clicks
 * through a debouncing listener to onViewClicked. unbind may run only once and clears those fields
 * and the listener.
 */
package com.rendatro.scdjc_java.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Also records whether unbind has run: unbind sets it to null, and a second call throws.
   */
  private ModifyPasswordActivity target;

  /**
   * btn_commit has no field in the activity, so its view is kept here only so unbind can remove
   * the listener.
   */
  private View btnCommitView;

  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails at construction if its id is missing from source, so the layout must
    // contain all six views.
    target.ivOld = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'ivOld'", ImageView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.ivSure = Utils.findRequiredViewAsType(source, R.id.iv_sure, "field 'ivSure'", ImageView.class);
    target.etNewPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_new_password_sure, "field 'etNewPasswordSure'", EditText.class);
    View view;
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOld = null;
    target.etOldPassword = null;
    target.ivNew = null;
    target.etNewPassword = null;
    target.ivSure = null;
    target.etNewPasswordSure = null;

    // Detaches the listener so the button can no longer call into the released activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
