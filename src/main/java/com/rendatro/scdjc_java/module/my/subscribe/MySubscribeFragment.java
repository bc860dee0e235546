/*
 * Shows the user's current subscriptions as a paged vertical list, with the same load cycle as the
 * history tab. loadData requests pageIndex from the presenter, showSubscribes receives the page,
 * and onPrepare rebinds the adapter after a non-empty first load. Unlike the history tab, this
 * list also ends paging on a short page.
 */
package com.rendatro.scdjc_java.module.my.subscribe;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.MySubscribeAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.mine.subscribe.SubscribeListContract;
import com.rendatro.scdjc_java.subscribe.MySubscribePresenter;

import java.util.List;

public class MySubscribeFragment extends BaseLoadMoreFragment<MySubscribePresenter, SubscribeData,BaseQuickAdapter> implements SubscribeListContract.View{
    private MySubscribeAdapter mySubscribeAdapter;
    public static MySubscribeFragment newInstance(){
        return new MySubscribeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_subscribe;
    }

    @Override
    protected void initParams() {
        buildComponent().inject(this);
    }

    @Override
    protected void initAdapter() {
        // Same wiring order as the other lists: the adapter is built on dataList and registered
        // with setAdapter before super.initAdapter.
        mySubscribeAdapter = new MySubscribeAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mySubscribeAdapter);
        setAdapter(mySubscribeAdapter);
        super.initAdapter();
    }

    @Override
    protected void loadData() {
        // The loading view is shown only for a fresh load; refresh and load-more keep the list on
        // screen.
        if (!isPullRefresh&&!isLoadingMore) {
            statusView.showLoading();
        }
        presenter.loadMySubscribe(pageIndex);
    }

    @Override
    public void showSubscribes(List<SubscribeData> data) {
        // Outside load-more, an empty result shows the empty state instead of an empty list.
        if (!isLoadingMore) {
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onPrepare();
            }
        }else {
            if (data.isEmpty()) {
                mySubscribeAdapter.loadMoreEnd();
            } else {
                mySubscribeAdapter.addData(data);
                // A page under 15 rows is taken as the last one. A page of 15 calls
                // loadMoreComplete and allows another request, while a page of 8 is added and then
                // loadMoreEnd stops paging. An exactly full final page needs one more empty
                // response before paging ends.
                if (data.size()<15){
                    mySubscribeAdapter.loadMoreEnd();
                }else {
                    mySubscribeAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        mySubscribeAdapter.setNewData(dataList);
        // Keeps load-more off when the first page does not fill the screen.
        mySubscribeAdapter.disableLoadMoreIfNotFullPage();
    }
}
