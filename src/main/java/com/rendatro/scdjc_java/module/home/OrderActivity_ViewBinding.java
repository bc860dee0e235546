/*
 * Connects an OrderActivity to its layout with ButterKnife. The constructor looks up five views by
 * id into the activity's fields and routes clicks on the subscribe button to onViewClicked. unbind
 * later clears those fields and removes the listener.
 */
package com.rendatro.scdjc_java.module.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * The button is kept so that unbind can detach the click listener from the same view.
   */
  private View viewSubscribe;

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from source or the view has the
    // wrong type.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.order_hint, "field 'tvHint'", TextView.class);
    target.tvPracticeNumber = Utils.findRequiredViewAsType(source, R.id.tv_practice_number, "field 'tvPracticeNumber'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onViewClicked'");
    viewSubscribe = view;
    // The debouncing listener ignores repeat clicks that arrive almost at once, so rapid taps do
    // not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvHint = null;
    target.tvPracticeNumber = null;
    target.recycler = null;

    viewSubscribe.setOnClickListener(null);
    viewSubscribe = null;
  }
}
