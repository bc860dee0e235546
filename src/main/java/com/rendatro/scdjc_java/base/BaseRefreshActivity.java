/*
 * List screen on BaseActivity that finds the refresh, recycler and status views by fixed ids,
 * starts the first load, and turns pull-to-refresh and retry into loadData calls. A refresh sets
 * needsRefresh, so the next showContent clears dataList and calls onRefreshData before new rows
 * are added; showError moves the status view to an error state.
 */
package com.rendatro.scdjc_java.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.util.AppUtils;
import com.rendatro.scdjc_java.view.MultipleStatusView;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshActivity<T extends MvpContract.Presenter, K> extends BaseActivity<T> implements
        SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout refreshLayout;

    protected RecyclerView recyclerView;

    protected boolean needsRefresh = false;

    protected MultipleStatusView statusView;

    protected List<K> dataList = new ArrayList<>();

    @Override
    protected void initViews() {
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        statusView = findViewById(R.id.multipleStatusView);
        initSwipeRefresh();
        initAdapter();
    }

    protected void initSwipeRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary);
            // The first load is posted to run after the current setup, and only when the layout
            // has a refresh view; recyclerView must then exist too.
            recyclerView.post(() -> loadData());
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * Left empty so BaseActivity.onCreate does not start a second load beside the posted one.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        if (statusView != null) {
            statusView.setOnRetryClickListener(v -> {
                prepareRefresh();
                // prepareRefresh still runs so subclasses reset their paging, but the flag is then
                // cleared, so the result of this retry does not clear dataList.
                needsRefresh = false;
                loadData();
            });
        }
    }

    @Override
    public void onRefresh() {
        prepareRefresh();
        loadData();
    }

    // Marks the current list to be cleared once the next result is shown
    protected void prepareRefresh() {
        needsRefresh = true;
    }

    @Override
    public void showContent() {
        super.showContent();
        // statusView is used without a null check, so a layout on this path needs
        // R.id.multipleStatusView.
        statusView.showContent();
        // The refresh spinner stops 650 ms after the content is shown.
        AppUtils.postDelayed(() -> {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        }, 650);
        if (needsRefresh) {
            if (dataList != null) {
                dataList.clear();
            }
            onRefreshData();
        }
        needsRefresh = false;
    }

    protected void onRefreshData() {

    }

    @Override
    public void showError(String message, int errorCode) {
        super.showError(message, errorCode);
        // NETWORK_ERROR gets the no-network view; every other code gets the generic error view.
        if (errorCode == ErrorStatus.NETWORK_ERROR) {
            statusView.showNoNetwork();
        } else {
            statusView.showError();
        }
    }
}
