/*
 * Shows the live feed as a paged vertical list. loadData asks the presenter for pageIndex, and
 * showLives handles the answer. A first load fills dataList and rebinds the adapter through
 * onPrepare, while a load-more page is appended to the adapter, and a short page ends paging.
 */
package com.rendatro.scdjc_java.module.news;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.LiveAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.LiveData;
import com.rendatro.scdjc_java.article.LiveContract;
import com.rendatro.scdjc_java.article2.LivePresenter;

import java.util.List;

public class LiveFragment extends BaseLoadMoreFragment<LivePresenter,LiveData,BaseQuickAdapter> implements LiveContract.View{
    private LiveAdapter liveAdapter;
    public static LiveFragment newInstance(){
        return new LiveFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_live;
    }

    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The loading view is shown only for a fresh load; refresh and load-more keep the rows
        // visible.
        if (!isLoadingMore && !isPullRefresh) {
            statusView.showLoading();
        }
        presenter.loadLiveList(pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        // The adapter is built on dataList and registered with setAdapter before
        // super.initAdapter, so the base setup sees it.
        liveAdapter = new LiveAdapter(dataList);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(liveAdapter);
        setAdapter(liveAdapter);
        super.initAdapter();
    }

    @Override
    public void showLives(List<LiveData> data) {
        if (!isLoadingMore) {
            // An empty first page shows the empty state instead of a blank list.
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onPrepare();
            }
        }else {
            if (data.isEmpty()) {
                liveAdapter.loadMoreEnd();
            } else {
                liveAdapter.addData(data);
                // Under 15 rows is treated as the last page: a page of 15 keeps paging open, while
                // a page of 3 is added and then paging ends.
                if (data.size()<15){
                    liveAdapter.loadMoreEnd();
                }else {
                    liveAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        liveAdapter.setNewData(dataList);
        // Stops load-more from firing when the first page does not fill the screen.
        liveAdapter.disableLoadMoreIfNotFullPage();
    }
}
