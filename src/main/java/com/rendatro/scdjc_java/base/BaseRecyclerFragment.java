/*
 * Extends the MVP fragment base with a pull-to-refresh list and a status view for content, error
 * and no-network states. The views are looked up by fixed ids in initData, and the first visible
 * moment sets up refresh and the adapter and triggers one load. Pull-refresh, retry and the first
 * load all end in loadData; showContent and showError then switch the status view, and only a
 * pull-refresh clears dataList and calls onRefreshData.
 */
package com.rendatro.scdjc_java.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.MultipleStatusView;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerFragment<T extends MvpContract.Presenter,K> extends
                            BaseMvpFragment<T> implements SwipeRefreshLayout.OnRefreshListener {

    protected MultipleStatusView statusView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected boolean isPullRefresh = false;
    protected List<K> dataList = new ArrayList<>();

    @Override
    protected void initRefresh() {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);// 设置进度view的色值
        // Posting lets initAdapter, called next in tryLoadData, finish before the first load
        // starts.
        recyclerView.post(() -> loadData());// 直接开始请求数据
        swipeRefreshLayout.setOnRefreshListener(this); // 下拉时回调 onRefresh()
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        prepareRefresh();
        loadData();
    }

    @Override
    protected void prepareRefresh() {
        isPullRefresh = true;// 标记为下拉刷新
    }

    @Override // 此方法中的一些初始化回调比initListener要晚
    public void initData(Bundle savedInstanceState) {
        // Views come from fixed ids, so a layout lacking one of them leaves that field null.
        swipeRefreshLayout = rootView.findViewById(R.id.refresh);
        recyclerView = rootView.findViewById(R.id.recycler);
        statusView = rootView.findViewById(R.id.multipleStatusView);
        needsLoad = true;
        tryLoadData();
    }

    @Override
    protected void setupRetryListener() {
        if (statusView != null) {
            statusView.setOnRetryClickListener(view -> {
                prepareRefresh();
                // prepareRefresh still runs so subclasses reset their paging state, but clearing
                // the flag means a retry neither clears dataList nor shows the refresh toast.
                isPullRefresh = false; // 重试不属于下拉刷新
                loadData();
            });
        }
    }

    @Override // 懒加载，只有当完全准备就绪才加载数据
    protected void tryLoadData() {
        if (needsLoad && isVisibleToUser) {
            // 1. 初始化“下拉刷新” 2. 加载数据
            initRefresh();// 在此方法中调用了loadData()
            initAdapter();
            // 没有下拉刷新控件时 initRefresh 不会加载数据，这里直接加载
            if (swipeRefreshLayout == null) loadData();
            needsLoad = false;  // 防止重复加载
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        statusView.showContent(); // statusView 是在此类中进行初始化的
        AppUtils.postDelayed(() ->
        {if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false); }
                , 650);
        // isPullRefresh is reset after every showContent, so only the first content after a pull
        // clears the old list.
        if (isPullRefresh) {
            if (dataList != null) dataList.clear();// 清除已有数据
            onRefreshData();
            ToastUtils.showToast(context,"刷新成功");
        }
        isPullRefresh = false;
    }

    @Override
    public void showError(String msg,int errorCode) {
        super.showError(msg,errorCode);
        // Any code other than NETWORK_ERROR shows the generic error view.
        if (errorCode == ErrorStatus.NETWORK_ERROR) statusView.showNoNetwork();
        else statusView.showError();
    }

    // 下拉刷新成功后回调
    protected void onRefreshData() {}

    @Override
    public void initListener() {}
}
