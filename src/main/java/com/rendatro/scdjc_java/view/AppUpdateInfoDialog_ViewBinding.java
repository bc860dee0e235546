/*
 * Binds and unbinds the three text views of an AppUpdateInfoDialog from a given root view.
 */
package com.rendatro.scdjc_java.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class AppUpdateInfoDialog_ViewBinding implements Unbinder {
  private AppUpdateInfoDialog target;

  public AppUpdateInfoDialog_ViewBinding(AppUpdateInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the view is missing or has another type, so
    // layout errors show up when binding.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AppUpdateInfoDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the dialog drop its references to the views.
    target.tvCancel = null;
    target.tvOk = null;
    target.tvDesc = null;
  }
}
