/*
 * Fills FeedFragment.layout2Login from the layout and sends the btn_login view's debounced clicks
 * to onViewClicked. unbind nulls the field, removes the click listener and forgets the target. A
 * second unbind throws, and it does so before touching any view.
 */
package com.rendatro.scdjc_java.module.feed;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  private View btnLoginView;

  public FeedFragment_ViewBinding(final FeedFragment target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the view is missing or is not a LinearLayout, so a layout without the
    // login prompt fails when bound.
    target.layout2Login = Utils.findRequiredViewAsType(source, R.id.layout_2_login, "field 'layout2Login'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the layout2Login reset below
    // still reaches the fragment.
    FeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout2Login = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
