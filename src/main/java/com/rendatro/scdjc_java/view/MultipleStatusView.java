/*
 * A FrameLayout that swaps its XML children for one of four status views, each inflated on first
 * request and kept as a child afterwards. Every show call ends in showStatusView, which walks all
 * children and sets their visibility. statusViews is how it tells the status views apart from
 * content. The empty, error and no-network views pass taps to the retry listener as it stands at
 * tap time.
 */
package com.rendatro.scdjc_java.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rendatro.scdjc_java.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态布局：XML 中的子 View 为内容，另有加载中、空数据、出错、无网络四种状态视图。
 * 空数据、出错、无网络视图点击时回调重试监听。
 */
public class MultipleStatusView extends FrameLayout {

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View noNetworkView;
    /**
     * Holds only views added by inflateStatusView, so that showStatusView can tell them apart from
     * the XML content children.
     */
    private final List<View> statusViews = new ArrayList<>();
    private OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showLoading() {
        if (loadingView == null) loadingView = inflateStatusView(R.layout.layout_status_loading, false);
        showStatusView(loadingView);
    }

    /**
     * 以指定布局作为加载中视图
     */
    public void showLoading(int layoutId, ViewGroup.LayoutParams params) {
        // The layout and params count only on the first call. Once a loading view exists, from
        // either overload, later calls reuse it and ignore both arguments.
        if (loadingView == null) {
            loadingView = inflateStatusView(layoutId, false);
            // Copies width and height from the given params into this FrameLayout's LayoutParams.
            // This replaces the params the view was added with in inflateStatusView.
            loadingView.setLayoutParams(new LayoutParams(params));
        }
        showStatusView(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = inflateStatusView(R.layout.layout_status_empty, true);
        showStatusView(emptyView);
    }

    public void showError() {
        if (errorView == null) errorView = inflateStatusView(R.layout.layout_status_error, true);
        showStatusView(errorView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) noNetworkView = inflateStatusView(R.layout.layout_status_no_network, true);
        showStatusView(noNetworkView);
    }

    public void showContent() {
        showStatusView(null);
    }

    private View inflateStatusView(int layoutId, boolean retry) {
        // Inflating against this parent with attachToRoot false keeps the layout's own width and
        // height attributes, and the view is added explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        if (retry) {
            view.setOnClickListener(v -> {
                if (onRetryClickListener != null) onRetryClickListener.onClick(v);
            });
        }
        statusViews.add(view);
        addView(view);
        return view;
    }

    /**
     * 显示指定状态视图（null 为内容），其余视图隐藏
     */
    private void showStatusView(View shown) {
        // With null, every status view goes GONE and every content child becomes VISIBLE,
        // including any hidden in XML. Otherwise only the given view stays visible and the content
        // is hidden as well.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatusView = statusViews.contains(child);
            if (shown == null) {
                child.setVisibility(isStatusView ? GONE : VISIBLE);
            } else {
                child.setVisibility(child == shown ? VISIBLE : GONE);
            }
        }
    }
}
