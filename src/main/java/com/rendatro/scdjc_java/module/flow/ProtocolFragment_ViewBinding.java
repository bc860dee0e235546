/*
 * Binds ProtocolFragment's views. The constructor fills mWebView and btnSure from the inflated
 * layout and routes btnSure clicks to onViewClicked; unbind reverses this and may run only once.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.CustomWebView;

public class ProtocolFragment_ViewBinding implements Unbinder {
  private ProtocolFragment target;

  private View viewBtnSure;

  public ProtocolFragment_ViewBinding(final ProtocolFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, and the message names the
    // field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    // The debouncing listener ignores further clicks until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ProtocolFragment target = this.target;
    // Because the first unbind cleared target, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.btnSure = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
  }
}
