/*
 * A WebView that lays a horizontal progress bar, full width and 3 dp tall, over its top edge. The
 * bar is hidden once the reported progress reaches 100, and callers must pass page progress to
 * setProgress themselves.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.rendatro.scdjc_java.util.DpUtils;

/**
 * 顶部带加载进度条的 WebView
 */
public class CustomWebView extends WebView {

    private ProgressBar progressBar;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // WebView is an AbsoluteLayout, so these params pin the bar at x 0, y 0.
        addView(progressBar, new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DpUtils.dpToPx(context, 3), 0, 0));
    }

    /**
     * 加载进度（0-100），到 100 时隐藏进度条
     */
    public void setProgress(int progress) {
        // Values of 100 or more hide the bar without updating it. Any lower value, negatives
        // included, shows the bar again.
        if (progress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            progressBar.setVisibility(VISIBLE);
            progressBar.setProgress(progress);
        }
    }
}
