/*
 * Lists PuberData for one type in a lazily loaded fragment, fetching pages of 15 from
 * getAdviserOrders directly rather than through a presenter. Three pieces of state drive it: page,
 * plus the refreshing and loadingMore flags set by the SmartRefreshLayout pull-down and pull-up
 * listeners. loadData runs the request and sends the list to handleData or the error to
 * handleError. Both read those flags to decide whether to rebuild the list, append to it, or just
 * finish the gesture and clear its flag.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.TailorAdapter;
import com.rendatro.scdjc_java.base.LazyFragment;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;
import com.rendatro.scdjc_java.util.ToastUtils;
import com.rendatro.scdjc_java.view.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TailorFragment extends LazyFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.multipleStatusView)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Set by the pull-down listener and cleared in handleData or handleError. While it is true,
     * results replace the list without the full-screen loading view.
     */
    private Boolean refreshing = false;
    private Boolean loadingMore = false;
    /**
     * The page number sent to the server, starting at 1. Pull-down resets it to 1, and pull-up
     * increments it before the request.
     */
    private int page = 1;
    private int type;
    private TailorAdapter adapter;

    /**
     * Given to the TailorAdapter and changed in place, followed by notifyDataSetChanged. The click
     * handler also reads rows from it by position.
     */
    private List<PuberData> puberList = new ArrayList<>();

    public static TailorFragment newInstance(int type) {
        TailorFragment fragment = new TailorFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tailor;
    }

    @Override
    protected void initViews() {
        type = getArguments().getInt("type");
        statusView = multipleStatusView;

        //下拉刷新
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            refreshing = true;
            page = 1;
            loadData();
        });
        //上拉加载更多
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            loadingMore = true;
            // For example, after the first page has loaded, a pull-up sets page to 2 and requests
            // page 2 with a size of 15.
            page++;
            loadData();
        });
    }

    @Override
    protected void loadData() {
        // The full-screen loading view is only for the initial load; a gesture keeps the refresh
        // layout's own indicator.
        if (!refreshing && !loadingMore) {
            multipleStatusView.showLoading();
        }

        // addDisposable ties the subscription to the fragment, and handleResult yields the
        // List<PuberData> that handleData receives.
        addDisposable(RetrofitManager.netService().getAdviserOrders(page, 15, type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(list -> {
                    handleData(list);
                }, throwable ->  handleError(throwable)));
    }

    private void handleError(Throwable throwable) {
        ToastUtils.showToast(activity, throwable.getMessage());

        // A failed gesture only clears its own flag; a failed load-more also steps page back, so the
        // next pull asks the same page. Only a failed first load replaces the content with a status
        // view.
        if (refreshing) {
            smartRefresh.finishRefresh(false);
            refreshing = false;
        } else if (loadingMore) {
            smartRefresh.finishLoadMore(false);
            loadingMore = false;
            page--;
        } else {
            // errCode is read from a static on ExceptionHandle. NETWORK_ERROR shows the no-network
            // view; any other code shows the generic error.
            if (ExceptionHandle.errCode == ErrorStatus.NETWORK_ERROR)
                multipleStatusView.showNoNetwork();
            else
                multipleStatusView.showError();
        }
    }

    private void handleData(List<PuberData> list) {
        if (!loadingMore) {
            // showContent runs first so a non-empty result is visible; an empty one then switches
            // straight to the empty view.
            multipleStatusView.showContent();
            if (list.isEmpty()) {
                multipleStatusView.showEmpty();
            } else {
                // A first load or refresh replaces the whole list: clear, then add.
                puberList.clear();
                puberList.addAll(list);
                // Only a refresh with an existing adapter reuses it. The first load, or a refresh
                // before any adapter exists (for example, after the first load came back empty),
                // builds a new adapter, layout manager and click listener.
                if (refreshing && adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new TailorAdapter(type, puberList);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    recycler.setLayoutManager(manager);
                    recycler.setAdapter(adapter);
                    // Only a click on the iv_puber child opens PuberActivity; clicks on other
                    // children are ignored.
                    adapter.setOnItemChildClickListener((adapter, view, position) -> {
                        switch (view.getId()) {
                            case R.id.iv_puber:
                                Intent intent = new Intent(activity, PuberActivity.class);
                                // position indexes puberList. The row's id and its tUser.uName go
                                // out as the puber_id and puber_name extras.
                                intent.putExtra("puber_id", puberList.get(position).id);
                                intent.putExtra("puber_name", puberList.get(position).tUser.uName);
                                startActivity(intent);
                                break;
                            default:
                                break;
                        }
                    });
                }
            }
            // Runs for every result that is not a load-more, including the first load and an empty
            // page; refreshing is cleared afterwards.
            smartRefresh.finishRefresh();
            refreshing = false;
        } else {
            // Load-more clears its flag first. An empty page marks that there is no more data so
            // the footer stops asking; a non-empty page is appended and the footer is finished.
            loadingMore = false;
            if (list.isEmpty()) {
               smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                puberList.addAll(list);
                adapter.notifyDataSetChanged();
                smartRefresh.finishLoadMore();
            }
        }
    }
}
