/*
 * Looks up TailorActivity's title, toolbar, tab strip and pager in the layout and makes the back
 * button call onViewClicked. unbind nulls those fields and removes the listener, so the activity
 * keeps no reference to its views. A layout missing any of these ids fails while the binding is
 * constructed.
 */
package com.rendatro.scdjc_java.module;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class TailorActivity_ViewBinding implements Unbinder {
  private TailorActivity target;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  private View ivBackView;

  public TailorActivity_ViewBinding(final TailorActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpPersonal = Utils.findRequiredViewAsType(source, R.id.vp_personal, "field 'vpPersonal'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TailorActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tbTitle = null;
    target.tabLayout = null;
    target.vpPersonal = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
