/*
 * Shows the paged list of system news. loadData asks the presenter for the inherited pageIndex and
 * zeroes the stored system_news count. showSystemNews consumes each returned page: a first load
 * fills dataList and rebinds the adapter, while a load-more page is appended or ends paging. The
 * isLoadingMore and needsRefresh flags inherited from BaseRVMoreActivity pick which branch runs.
 */
package com.rendatro.scdjc_java.module.message;

import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.SystemNewsAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.SystemNewsData;
import com.rendatro.scdjc_java.comment.NewsContract;
import com.rendatro.scdjc_java.message.presenter.SystemNewsPresenter;
import com.rendatro.scdjc_java.util.SpUtils;

import java.util.List;

public class SystemsNewsActivity extends BaseRVMoreActivity<SystemNewsPresenter, SystemNewsData, BaseQuickAdapter>
        implements NewsContract.View {

    private SystemNewsAdapter newsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_news;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.system_news_title));
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initAdapter() {
        newsAdapter = new SystemNewsAdapter(dataList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        setAdapter(newsAdapter);
        super.initAdapter();
    }

    @Override
    protected void loadData() {
        // The full-screen loading view is shown only on a plain load, not during a pull-to-refresh
        // or a load-more.
        if (!isLoadingMore && !needsRefresh) {
            statusView.showLoading();
        }
        presenter.loadSystemNews(pageIndex);
        // 系统消息计数清零
        SpUtils.getDefaultInstance().setInt("system_news", 0);
    }


    @Override
    public void showSystemNews(List<SystemNewsData> data) {
        if (!isLoadingMore) {
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onAfterInit();
            }
        } else {
            // An empty load-more page calls loadMoreEnd, which tells the adapter there is nothing
            // further to fetch.
            if (data.isEmpty()) {
                newsAdapter.loadMoreEnd();
            } else {
                newsAdapter.addData(data);
                newsAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onAfterInit() {
        newsAdapter.setNewData(dataList);
        // Turns paging off when the first page does not fill the list, so a short list asks for no
        // further pages.
        newsAdapter.disableLoadMoreIfNotFullPage();
    }

}
