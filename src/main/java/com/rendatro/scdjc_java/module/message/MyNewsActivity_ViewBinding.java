/*
 * Binds MyNewsActivity's two badge TextViews and routes taps on three layout rows to its
 * onViewClicked. Each row view is kept so unbind can detach its listener and clear the fields
 * exactly once.
 */
package com.rendatro.scdjc_java.module.message;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;

public class MyNewsActivity_ViewBinding implements Unbinder {
  private MyNewsActivity target;

  private View layoutSystemView;

  private View layoutMyCommentView;

  private View layoutTeacherCommentView;

  public MyNewsActivity_ViewBinding(final MyNewsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing from the layout or the view
    // has the wrong type.
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tvSystemNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_system, "method 'onViewClicked'");
    layoutSystemView = view;
    // ButterKnife's DebouncingOnClickListener ignores a tap that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_comment, "method 'onViewClicked'");
    layoutMyCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_teacher_comment, "method 'onViewClicked'");
    layoutTeacherCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyNewsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemNum = null;
    target.tvCommentNum = null;

    // Removing the listeners means the row views no longer reference the anonymous listeners that
    // capture the activity.
    layoutSystemView.setOnClickListener(null);
    layoutSystemView = null;
    layoutMyCommentView.setOnClickListener(null);
    layoutMyCommentView = null;
    layoutTeacherCommentView.setOnClickListener(null);
    layoutTeacherCommentView = null;
  }
}
