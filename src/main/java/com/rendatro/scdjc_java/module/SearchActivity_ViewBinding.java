/*
 * Binds SearchActivity's input field, list and status view from the layout and sends taps on the
 * complete button to onViewClicked; unbind clears those fields and detaches the listener. A layout
 * missing any of these ids fails while the binding is constructed.
 */
package com.rendatro.scdjc_java.module;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MultipleStatusView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Held only so unbind can remove its listener; no field on the target refers to this view.
   */
  private View tvCompleteView;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multipleStatusView, "field 'multipleStatusView'", MultipleStatusView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.recycler = null;
    target.multipleStatusView = null;

    // Detaching the listener stops the button from calling the activity after unbind.
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
