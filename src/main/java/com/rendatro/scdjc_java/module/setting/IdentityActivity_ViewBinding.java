/*
 * Attaches IdentityActivity's annotated view fields and its onViewClicked handler to views under
 * source. Each field is looked up by id and cast to its declared type. The three buttons are
 * stored both in the target's fields and in private references here. Each button gets a
 * DebouncingOnClickListener that forwards the clicked view to onViewClicked. unbind clears the
 * fields and listeners and may run once.
 */
package com.rendatro.scdjc_java.module.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * Kept so unbind can detach listeners after the target's fields are nulled.
   */
  private View viewBtnBehind;

  private View viewBtnFront;

  private View viewBtnCommit;

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdentity = Utils.findRequiredViewAsType(source, R.id.et_identity, "field 'etIdentity'", EditText.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBehind = Utils.findRequiredViewAsType(source, R.id.iv_behind, "field 'ivBehind'", ImageView.class);
    // A single lookup serves both the btnBehind field and its click handler.
    view = Utils.findRequiredView(source, R.id.btn_behind, "field 'btnBehind' and method 'onViewClicked'");
    target.btnBehind = Utils.castView(view, R.id.btn_behind, "field 'btnBehind'", RelativeLayout.class);
    viewBtnBehind = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open the
    // sheet or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_front follows the same pattern: field, kept reference and forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_front, "field 'btnFront' and method 'onViewClicked'");
    target.btnFront = Utils.castView(view, R.id.btn_front, "field 'btnFront'", RelativeLayout.class);
    viewBtnFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_commit likewise needs both the field, which showIdentity enables or disables, and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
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
    IdentityActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity.
    target.etName = null;
    target.etIdentity = null;
    target.ivFront = null;
    target.ivBehind = null;
    target.btnBehind = null;
    target.btnFront = null;
    target.btnCommit = null;

    // Listeners are removed through the kept references, since the target's fields are already
    // null.
    viewBtnBehind.setOnClickListener(null);
    viewBtnBehind = null;
    viewBtnFront.setOnClickListener(null);
    viewBtnFront = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
