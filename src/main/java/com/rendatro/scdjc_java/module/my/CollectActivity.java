/*
 * Shows the user's saved items page by page and opens each one's detail screen. Loading, paging
 * and load-more follow the inherited BaseRVMoreActivity flags, and every return from a detail
 * screen triggers onRefresh.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.CollectAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.CollectData;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.mine.CollectContract;
import com.rendatro.scdjc_java.presenter2.CollectPresenter;

import java.util.List;

/**
 * 我的收藏
 */

public class CollectActivity extends BaseRVMoreActivity<CollectPresenter, CollectData, BaseQuickAdapter> implements CollectContract.View {

    private CollectAdapter collectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.collect_title));
    }

    @Override
    protected void loadData() {
        // The full-screen loading view is skipped during pull-to-refresh and load-more.
        if (!needsRefresh && !isLoadingMore) {
            statusView.showLoading();
        }
        presenter.loadCollects(pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        collectAdapter = new CollectAdapter(dataList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(collectAdapter);
        setAdapter(collectAdapter);
        super.initAdapter();

        //列表子项的点击事件
        collectAdapter.setOnItemClickListener((adapter, view, position) -> {
            CollectData getData = (CollectData) adapter.getItem(position);
            // Both targets get articleId under different extra keys; any other acronym is ignored,
            // and a null acronym throws NullPointerException from equals.
            if (getData.acronym.equals("lv")) {//lv 打开动态详情
                // Request code 33 is not checked in onActivityResult, which reacts to any result.
                startActivityForResult(new Intent(this, FeedDetailActivity.class).putExtra("feed_id", getData.articleId), 33);
            } else if (getData.acronym.equals("ar")) {//ar 打开文章详情
                startActivityForResult(new Intent(this, ArticleDetailActivity.class).putExtra("article_id", getData.articleId), 33);
            }
        });
    }

    @Override
    public void showCollects(List<CollectData> data) {
        if (!isLoadingMore) {
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onAfterInit();
            }
        } else {// 加载更多
            // An empty extra page ends paging with loadMoreEnd; a non-empty one is appended and
            // the current load is marked complete so another page can be asked for.
            if (data.isEmpty()) {
                collectAdapter.loadMoreEnd();
            } else {
                collectAdapter.addData(data);
                collectAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onAfterInit() {
        collectAdapter.setNewData(dataList);
        // Disables load-more when the first page is too short to fill the list.
        collectAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重新加载数据
        hideLoading();
        refreshLayout.setRefreshing(true);
        onRefresh();
    }
}
