/*
 * Connects SubscribeActivity's annotated fields and back-button handler to views in the inflated
 * layout, and undoes the connection on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with an exception naming the field or method.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.flyco.tablayout.SegmentTabLayout;

public class SubscribeActivity_ViewBinding implements Unbinder {
  private SubscribeActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  public SubscribeActivity_ViewBinding(final SubscribeActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
    target.vpSubscribe = Utils.findRequiredViewAsType(source, R.id.vp_subscribe, "field 'vpSubscribe'", ViewPager.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat taps, so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeActivity target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views held by the activity.
    target.tabLayout = null;
    target.vpSubscribe = null;
    target.tbTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
