package com.rendatro.scdjc_java.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.view.CustomLoadMoreView;

/**
 * Adds paged load-more on top of pull-to-refresh. pageIndex is 1-based.
 */
public abstract class BaseRVMoreActivity<T extends MvpContract.Presenter, K, H extends BaseQuickAdapter> extends BaseRefreshActivity<T, K>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected int pageIndex = 1;

    protected boolean isLoadingMore = false;

    protected H adapter;

    /**
     * adapter must already be set through setAdapter, because this runs from initViews, so
     * subclasses call setAdapter before super.initViews.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * isLoadingMore is set at once, so an error during the delay is still handled as a load-more
     * failure. The page is advanced only when the delayed load runs, 650 ms later.
     */
    @Override
    public void onLoadMoreRequested() {
        isLoadingMore = true;
        AppUtils.postDelayed(() -> {
            pageIndex += 1;
            loadData();
        }, 650);
    }

    protected void setAdapter(H adapter) {
        this.adapter = adapter;
    }

    /**
     * A failed page keeps the rows already loaded and only shows a toast; the page index steps back,
     * so the retry asks the same page again. A failed first load shows the full error state.
     */
    @Override
    public void showError(String message, int errorCode) {
        if (isLoadingMore) {
            pageIndex -= 1;
            adapter.loadMoreFail();
            showToast(message);
        } else {
            super.showError(message, errorCode);
        }
    }

    /**
     * A refresh goes back to page 1 and turns load-more off until showContent turns it on again.
     */
    @Override
    protected void prepareRefresh() {
        super.prepareRefresh();
        pageIndex = 1;
        isLoadingMore = false;
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        adapter.setEnableLoadMore(true);
    }
}
