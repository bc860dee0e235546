/*
 * Binds RiskTestFragment's nine view fields from the inflated layout and connects btnCommit,
 * btnSure, btnLast and btnNext to its single onViewClicked(View) handler. The four clickable views
 * are also kept in fields so unbind can detach their listeners; the other five are only assigned
 * to the fragment. unbind must run at most once: it clears the fragment reference first, then
 * nulls every bound field and removes the four click listeners.
 */
package com.rendatro.scdjc_java.module.flow;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.CustomWebView;
import com.rendatro.scdjc_java.view.NonSlipViewPager;

public class RiskTestFragment_ViewBinding implements Unbinder {
  private RiskTestFragment target;

  private View viewBtnCommit;

  private View viewBtnSure;

  private View viewBtnLast;

  private View viewBtnNext;

  public RiskTestFragment_ViewBinding(final RiskTestFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // the layout must contain all nine views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NonSlipViewPager.class);
    // For a clickable view, the found view is cast for the fragment field and also stored here so
    // unbind can reach it later.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    // The debouncing listener ignores further clicks until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four buttons share this handler, which tells them apart by the id of the view passed
        // in v.
        target.onViewClicked(v);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", CustomWebView.class);
    target.layoutQuestion = Utils.findRequiredViewAsType(source, R.id.layout_question, "field 'layoutQuestion'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_last, "field 'btnLast' and method 'onViewClicked'");
    target.btnLast = Utils.castView(view, R.id.btn_last, "field 'btnLast'", Button.class);
    viewBtnLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views take no clicks, so only the fragment fields point at them.
    target.layoutProtocol = Utils.findRequiredViewAsType(source, R.id.layout_protocol, "field 'layoutProtocol'", LinearLayout.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  public void unbind() {
    RiskTestFragment target = this.target;
    // Reading and then clearing target first makes a second unbind fail instead of touching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnCommit = null;
    target.mWebView = null;
    target.layoutQuestion = null;
    target.btnSure = null;
    target.btnLast = null;
    target.btnNext = null;
    target.layoutProtocol = null;
    target.tvIndex = null;

    // Detaching each listener removes the reference from the view to the fragment held by the
    // anonymous listener.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewBtnLast.setOnClickListener(null);
    viewBtnLast = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
