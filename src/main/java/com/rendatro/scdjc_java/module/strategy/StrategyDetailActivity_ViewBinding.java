/*
 * Binds the buy button to the activity's buyBtn field and routes clicks on it and on the comment
 * bar to onViewClicked. Each clicked view is kept so unbind can remove its listener. unbind nulls
 * buyBtn, clears both listeners, and throws if the bindings were already cleared.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  private StrategyDetailActivity target;

  private View viewBtnBuy;

  private View viewLayoutComment;

  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.btn_buy, "field 'buyBtn'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The comment bar has no field, only a click handler, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    viewLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StrategyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyBtn = null;

    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
  }
}
