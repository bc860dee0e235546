/*
 * Butter Knife binding for FeeActivity: the constructor looks up the balance text, tab layout and
 * view pager by id in source and assigns them to the activity's fields, and unbind clears them
 * together with the target.
 */
package com.rendatro.scdjc_java.module.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class FeeActivity_ViewBinding implements Unbinder {
  private FeeActivity target;

  public FeeActivity_ViewBinding(FeeActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpFee = Utils.findRequiredViewAsType(source, R.id.vp_fee, "field 'vpFee'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    FeeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tabLayout = null;
    target.vpFee = null;
  }
}
