/*
 * Connects the layout_comment view's clicks to FeedDetailActivity.onViewClicked through a
 * debouncing listener, which drops clicks that arrive in quick succession. unbind removes that
 * listener and forgets both the target and the view, and a second unbind throws.
 */
package com.rendatro.scdjc_java.module.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class FeedDetailActivity_ViewBinding implements Unbinder {
  private FeedDetailActivity target;

  private View layoutCommentView;

  public FeedDetailActivity_ViewBinding(final FeedDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife throws if the layout has no layout_comment view, so the binding fails at bind
    // time rather than on click.
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
