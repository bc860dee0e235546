/*
 * Binds RechargeActivity's four view fields from source and sends clicks on btn_commit to
 * onViewClicked through a debouncing listener. unbind clears those fields and removes the
 * listener, and a second call throws IllegalStateException.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewBtnCommit;

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.cbPay = Utils.findRequiredViewAsType(source, R.id.cb_pay, "field 'cbPay'", AppCompatCheckBox.class);
    // The submit button is not stored on the activity. This field is its only reference, kept so
    // that unbind can detach the listener.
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any further unbind call fails at the null check above.
    this.target = null;

    target.tvMoney = null;
    target.etFee = null;
    target.recycler = null;
    target.cbPay = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
