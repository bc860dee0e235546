/*
 * Lists a paged fee history for one fee type, chosen by the int passed to newInstance and kept in
 * the fragment's arguments. initParams reads that type back and injects the FeePresenter. loadData
 * asks the presenter for the page at pageIndex. Results return through showFees, which fills
 * dataList on a first load or appends to FeeAdapter during load-more.
 */
package com.rendatro.scdjc_java.module.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FeeAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.FeeData;
import com.rendatro.scdjc_java.mine.FeeContract;
import com.rendatro.scdjc_java.presenter2.FeePresenter;

import java.util.List;

public class FeeFragment extends BaseLoadMoreFragment<FeePresenter, FeeData, BaseQuickAdapter> implements FeeContract.View {

    /**
     * The fee type is sent with every page request and stays fixed once initParams reads it.
     */
    private int feeType;
    private FeeAdapter feeAdapter;

    public static FeeFragment newInstance(int feeType) {
        FeeFragment fragment = new FeeFragment();
        Bundle args = new Bundle();
        args.putInt("fee_type", feeType);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fee;
    }

    @Override
    protected void initParams() {
        // getArguments() is null unless the fragment came from newInstance or had arguments set,
        // so this line relies on that.
        feeType = getArguments().getInt("fee_type");

        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // Full-screen loading is shown only for a first load, not for a refresh or load-more.
        if (!isPullRefresh && !isLoadingMore) {
            statusView.showLoading();
        }
        presenter.loadFeeHistory(feeType, pageIndex);
    }


    @Override
    protected void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        feeAdapter = new FeeAdapter(dataList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(feeAdapter);
        setAdapter(feeAdapter);

        super.initAdapter();
    }

    @Override
    public void showFees(List<FeeData> list) {
        // On a first load or refresh, an empty page shows the empty view. A non-empty page is
        // added to dataList and bound by onPrepare.
        if (!isLoadingMore) {
            if (list.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(list);
                onPrepare();
            }
        } else {
            // The load-more flag is cleared before the result is applied, so the next pull-up
            // starts a new load-more.
            isLoadingMore = false;
            if (list.isEmpty()) {
                feeAdapter.loadMoreEnd();//没有更多数据
            } else {
                feeAdapter.addData(list);
                // A page shorter than 15 rows is taken as the last one. For example, 9 rows are
                // appended and loadMoreEnd stops further requests, while 15 rows call
                // loadMoreComplete so another page may be asked for.
                if (list.size() < 15) {
                    feeAdapter.loadMoreEnd();
                } else {
                    feeAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        feeAdapter.setNewData(dataList);
        feeAdapter.disableLoadMoreIfNotFullPage();
    }
}
