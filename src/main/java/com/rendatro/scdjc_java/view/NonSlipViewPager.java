/*
 * A ViewPager that never intercepts or consumes touches, so swipes pass through to other views.
 * Pages change only through code such as setCurrentItem.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能左右滑动的 ViewPager，只通过 setCurrentItem 翻页
 */
public class NonSlipViewPager extends ViewPager {

    public NonSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
