/*
 * Looks up the activity's tab bar and pager by id and casts them to their declared types, failing
 * inside the binding utilities if either view is absent. unbind nulls both fields and throws on a
 * second call, because the target reference is cleared first.
 */
package com.rendatro.scdjc_java.module.strategy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.view.MyViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class StrategyActivity_ViewBinding implements Unbinder {
  private StrategyActivity target;

  public StrategyActivity_ViewBinding(StrategyActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpStrategy = Utils.findRequiredViewAsType(source, R.id.vp_strategy, "field 'vpStrategy'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    StrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpStrategy = null;
  }
}
