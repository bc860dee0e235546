/*
 * Connects the dialog's fields to the views in its layout and sends clicks on both buttons to
 * onViewClicked, in the form ButterKnife.bind looks up for this dialog. The constructor finds each
 * view by id and fails if one is missing or has the wrong type. It keeps the button views so
 * unbind can detach their listeners. unbind clears every field and may run only once.
 */
package com.rendatro.scdjc_java.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class UpdateNameDialog_ViewBinding implements Unbinder {
  private UpdateNameDialog target;

  private View btnCancelView;
  private View btnSureView;

  public UpdateNameDialog_ViewBinding(UpdateNameDialog target) {
    // The one-argument form searches the dialog's decor view, so the dialog's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNameDialog_ViewBinding(final UpdateNameDialog target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // A debouncing listener collapses rapid repeated taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.btnCancel = null;
    target.btnSure = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
