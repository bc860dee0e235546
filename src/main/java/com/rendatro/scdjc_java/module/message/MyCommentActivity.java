/*
 * Paged comment list backed by MyCommentPresenter and MyCommentAdapter. loadData requests page
 * pageIndex, and the presenter replies through showComments. That method either fills the first
 * page or appends to the adapter during load-more. Tapping a row opens the strategy, feed or
 * article it belongs to, chosen by its acronym.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.MyCommentAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;
import com.rendatro.scdjc_java.comment.CommentContract;
import com.rendatro.scdjc_java.message.presenter.MyCommentPresenter;

import java.util.List;

/**
 * 我的评论
 */
public class MyCommentActivity extends BaseRVMoreActivity<MyCommentPresenter, CommentData, BaseQuickAdapter> implements CommentContract.View {

    private MyCommentAdapter myCommentAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle("我的评论");
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The full-screen loading view appears only on a first load; load-more and refresh keep
        // the list on screen.
        if (!isLoadingMore && !needsRefresh) {
            statusView.showLoading();
        }
        presenter.loadMyComments(pageIndex);
    }

    @Override
    protected void initAdapter() {
        myCommentAdapter = new MyCommentAdapter(dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCommentAdapter);
        // The adapter is handed to the base class before super.initAdapter is called.
        setAdapter(myCommentAdapter);
        super.initAdapter();

        // 评论的点击事件
        myCommentAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentData item = (CommentData) adapter.getItem(position);
            // st opens strategy detail, lv feed detail, ar article detail, each with wzId; other
            // values are ignored and a null acronym throws in the string switch.
            switch (item.acronym) {
                case "st": {
                    startActivity(new Intent(this, StrategyDetailActivity.class).putExtra("strategy_id", item.wzId));
                    break;
                }
                case "lv": {
                    startActivity(new Intent(this, FeedDetailActivity.class).putExtra("feed_id", item.wzId));
                    break; }
                case "ar": {
                    startActivity(new Intent(this, ArticleDetailActivity.class).putExtra("article_id", item.wzId));
                    break; }
                default:
                    break;
            }
        });
    }

    @Override
    public void showComments(List<CommentData> dataList) {
        // First page: an empty result shows the empty view, otherwise items go into dataList and
        // reach the adapter through onAfterInit.
        if (!isLoadingMore) {
            if (dataList.isEmpty()) {
                statusView.showEmpty();
            } else {
                this.dataList.addAll(dataList);
                onAfterInit();
            }
        } else {
            if (dataList.isEmpty()) {
                myCommentAdapter.loadMoreEnd();
            } else {
                myCommentAdapter.addData(dataList);
                // A short page ends paging: 15 items keep load-more active, 7 items mark the end.
                if (dataList.size() < 15) {
                    myCommentAdapter.loadMoreEnd();
                } else {
                    myCommentAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onAfterInit() {
        // Resets the adapter to dataList, then turns load-more off when the items don't fill the
        // screen, so a short first page doesn't trigger an extra request.
        myCommentAdapter.setNewData(dataList);
        myCommentAdapter.disableLoadMoreIfNotFullPage();
    }
}
