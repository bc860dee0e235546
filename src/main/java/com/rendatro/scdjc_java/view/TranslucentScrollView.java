/*
 * A ScrollView that forwards every change of scroll position, with new and old offsets, to one
 * optional listener. A screen can use this to react to the vertical offset y.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView（用于标题栏随滚动渐变）
 */
public class TranslucentScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    public TranslucentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The listener runs after the ScrollView's own handling. Setting another listener replaces
        // the old one, and null stops the callbacks.
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(TranslucentScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
