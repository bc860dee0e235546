/*
 * Butter Knife binding for MyBuyActivity that finds the tab layout and view pager in source by id
 * and sets the activity's fields; unbind nulls both fields and the target.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyBuyActivity_ViewBinding implements Unbinder {
  private MyBuyActivity target;

  public MyBuyActivity_ViewBinding(MyBuyActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyBuyActivity target = this.target;
    // Throws on a repeated unbind, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
