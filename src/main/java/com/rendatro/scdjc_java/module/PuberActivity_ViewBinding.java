/*
 * Connects PuberActivity's annotated fields to views in the inflated layout and routes six views'
 * taps to its onClick; unbind undoes both. Every lookup is required, so a layout missing any of
 * these ids fails while the binding is constructed, and the message names the field or method
 * involved. The click listeners are debouncing ones, which collapse rapid repeat taps into one
 * call.
 */
package com.rendatro.scdjc_java.module;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.flyco.tablayout.SlidingTabLayout;

public class PuberActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings already cleared.
   */
  private PuberActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; apart from ivPuber,
   * the target holds no field for them.
   */
  private View ivBackView;

  private View ivPuberView;

  private View ivShareView;

  private View layoutSubscribeView;

  private View layoutQuestionView;

  private View layoutMessageView;

  public PuberActivity_ViewBinding(final PuberActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.vpPuber = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'vpPuber'", ViewPager.class);
    target.tlPuber = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tlPuber'", SlidingTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_puber is both a field and a click source, so it is found once as a plain view and then
    // cast to its field type.
    view = Utils.findRequiredView(source, R.id.iv_puber, "field 'ivPuber' and method 'onClick'");
    target.ivPuber = Utils.castView(view, R.id.iv_puber, "field 'ivPuber'", ImageView.class);
    ivPuberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice_number, "field 'tvPractice'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvInfoNum = Utils.findRequiredViewAsType(source, R.id.tv_info_number, "field 'tvInfoNum'", TextView.class);
    target.tvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_number, "field 'tvSubscribeNum'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_number, "field 'tvAnswerNum'", TextView.class);
    // The back, share, subscribe, question and message views only receive taps, so none of them is
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_subscribe, "method 'onClick'");
    layoutSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_question, "method 'onClick'");
    layoutQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onClick'");
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PuberActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the state check above.
    this.target = null;

    target.toolbar = null;
    target.vpPuber = null;
    target.tlPuber = null;
    target.tvTitle = null;
    target.ivPuber = null;
    target.tvPopularity = null;
    target.tvPractice = null;
    target.tvSummary = null;
    target.tvInfoNum = null;
    target.tvSubscribeNum = null;
    target.tvAnswerNum = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    ivPuberView.setOnClickListener(null);
    ivPuberView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    layoutSubscribeView.setOnClickListener(null);
    layoutSubscribeView = null;
    layoutQuestionView.setOnClickListener(null);
    layoutQuestionView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
  }
}
