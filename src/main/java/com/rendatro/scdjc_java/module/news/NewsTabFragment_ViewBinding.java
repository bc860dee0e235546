/*
 * Binds NewsTabFragment's tab bar and pager fields to the inflated view, failing with an exception
 * if either id is missing or has the wrong type. unbind clears both fields and throws if called a
 * second time.
 */
package com.rendatro.scdjc_java.module.news;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.flyco.tablayout.SlidingTabLayout;

public class NewsTabFragment_ViewBinding implements Unbinder {
  private NewsTabFragment target;

  public NewsTabFragment_ViewBinding(NewsTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views held by the fragment.
    target.tabLayout = null;
    target.viewpager = null;
  }
}
