/*
 * Shows the user's subscription history as a paged vertical list. loadData asks the presenter for
 * the current pageIndex, and the presenter answers through showSubscribes. On a first load or
 * refresh, showSubscribes fills the shared dataList; while the base class is loading more, it
 * appends to the adapter instead. onPrepare rebinds the adapter to dataList and is reached only
 * from a non-empty first page.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.HistorySubscribeAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.mine.subscribe.SubscribeContract;
import com.rendatro.scdjc_java.subscribe.HistorySubscribePresenter;

import java.util.List;

public class HistorySubscribeFragment extends BaseLoadMoreFragment<HistorySubscribePresenter,SubscribeData,BaseQuickAdapter> implements SubscribeContract.View{
    private HistorySubscribeAdapter historyAdapter;
    public static HistorySubscribeFragment newInstance(){
        return new HistorySubscribeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_history_subscribe;
    }

    @Override
    protected void loadData() {
        // The full-screen loading state is only for a fresh load; pull-refresh and load-more keep
        // the list visible with their own indicators.
        if (!isLoadingMore && !isPullRefresh) {
            statusView.showLoading();
        }
        presenter.loadHistorySubscribe(pageIndex);
    }
    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    protected void initAdapter() {
        // The adapter wraps the inherited dataList, and setAdapter hands it to the base class
        // before super.initAdapter runs, so that setup sees this adapter.
        historyAdapter = new HistorySubscribeAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(historyAdapter);
        setAdapter(historyAdapter);
        super.initAdapter();
    }

    @Override
    public void showSubscribes(List<SubscribeData> data) {
        if (!isLoadingMore) {
            // Outside load-more, an empty result shows the empty state rather than an empty list.
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onPrepare();
            }
        }else {
            // Only an empty page ends paging here; any non-empty page, even a short one, leaves
            // load-more open for another request.
            if (data.isEmpty()) {
                historyAdapter.loadMoreEnd();
            } else {
                historyAdapter.addData(data);
                historyAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onPrepare() {
        historyAdapter.setNewData(dataList);
        // Turns load-more off when the rows do not fill the screen, so a short first page does not
        // ask for page two.
        historyAdapter.disableLoadMoreIfNotFullPage();
    }
}
