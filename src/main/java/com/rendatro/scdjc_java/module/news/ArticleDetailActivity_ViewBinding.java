/*
 * Binds only the bottom comment bar's click to ArticleDetailActivity.onViewClicked, passing the
 * tapped view. A missing layout_comment view fails when the binding is created. unbind clears the
 * listener and throws if called twice.
 */
package com.rendatro.scdjc_java.module.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View commentView;

  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    commentView = view;
    // Debouncing drops rapid repeat taps, so a double tap opens one comment page.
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

    commentView.setOnClickListener(null);
    commentView = null;
  }
}
