/*
 * Supplies the layout of the list's load-more footer and the ids of its loading, failed and ended
 * child views. The LoadMoreView base uses these ids to switch the footer between those states.
 */
package com.rendatro.scdjc_java.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.rendatro.scdjc_java.R;

/**
 * 列表底部的加载更多视图
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
