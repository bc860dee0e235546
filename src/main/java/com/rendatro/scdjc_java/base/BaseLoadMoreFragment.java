/*
 * Adds paged load-more to the recycler fragment base: pageIndex names the page loadData should
 * fetch, starts at 1 and resets to 1 on refresh. A scroll-up request bumps the page after a delay
 * and reloads, an error during load-more rolls the page back, and load-more stays disabled from
 * prepareRefresh until showContent.
 */
package com.rendatro.scdjc_java.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.NetworkUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.CustomLoadMoreView;

public abstract class BaseLoadMoreFragment<T extends MvpContract.Presenter, K, H extends BaseQuickAdapter>
                           extends BaseRecyclerFragment<T, K>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    protected int pageIndex = 1;
    protected H adapter;
    protected boolean isLoadingMore = false;

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // adapter is dereferenced here, so setAdapter must run before initAdapter, which
        // BaseRecyclerFragment.tryLoadData calls.
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    @Override
    public void onLoadMoreRequested() { // 上滑加载更多
        isLoadingMore = true;
        if (NetworkUtils.isNetworkConnected(context)) {
            AppUtils.postDelayed(() ->
            {pageIndex++; loadData(); } , 650);// 自增页码
            // 延时发送请求的操作
        } else adapter.loadMoreFail();
    }

    protected void setAdapter(H adapter) {
        this.adapter = adapter;
    }

    @Override
    public void showError(String msg,int errorCode) {
        // isLoadingMore is cleared only in prepareRefresh. Example: page 3 fails, pageIndex drops
        // to 2, and the next load-more request raises it back to 3.
        if (isLoadingMore) {
            pageIndex--; // 失败的页码回退，重试时仍请求同一页
            adapter.loadMoreFail();
            ToastUtils.showToast(context, msg); //提示错误信息
        }
        else super.showError(msg,errorCode); // 非加载更多时交给父类处理
    }

    @Override
    protected void prepareRefresh() {
        super.prepareRefresh();
        pageIndex = 1;
        isLoadingMore = false;
        adapter.setEnableLoadMore(false);// 刷新期间禁用加载更多
    }

    @Override
    public void showContent() {
        super.showContent();
        adapter.setEnableLoadMore(true);
    }
}
