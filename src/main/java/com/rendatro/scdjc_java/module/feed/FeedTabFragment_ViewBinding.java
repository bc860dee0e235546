/*
 * Fills FeedTabFragment's tabLayout and viewpager fields from the layout and throws if either view
 * is missing or of another type. unbind nulls both fields and the target, so a second call throws.
 */
package com.rendatro.scdjc_java.module.feed;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rendatro.scdjc_java.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FeedTabFragment_ViewBinding implements Unbinder {
  private FeedTabFragment target;

  public FeedTabFragment_ViewBinding(FeedTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A local copy is kept so the fields can still be cleared after the target field is reset.
    FeedTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
