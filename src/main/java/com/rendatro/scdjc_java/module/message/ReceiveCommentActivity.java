/*
 * Paged list loaded through ReceiveCommentPresenter.loadReceiveComments and shown by
 * ReceiverAdapter, reusing the activity_my_comment layout. loadData requests page pageIndex, and
 * showReplies either fills the first page or appends during load-more. Tapping a row opens the
 * content it belongs to. Tapping a child view opens CommentActivity to answer that item.
 */
package com.rendatro.scdjc_java.module.message;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.ReceiverAdapter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.feed.FeedDetailActivity;
import com.rendatro.scdjc_java.module.news.ArticleDetailActivity;
import com.rendatro.scdjc_java.module.strategy.StrategyDetailActivity;
import com.rendatro.scdjc_java.comment.ReplyContract;
import com.rendatro.scdjc_java.message.presenter.ReceiveCommentPresenter;

import java.util.List;

/**
 * 收到的回复
 */
public class ReceiveCommentActivity extends BaseRVMoreActivity<ReceiveCommentPresenter, CommentData, BaseQuickAdapter> implements ReplyContract.View {
    private ReceiverAdapter receiverAdapter;

    @Override
    protected int getLayoutId() {
        // Shares its layout with MyCommentActivity.
        return R.layout.activity_my_comment;
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.receive_comment_title));
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // Unlike MyCommentActivity, no loading view is shown before the request.
        presenter.loadReceiveComments(pageIndex);
    }

    @Override
    protected void initAdapter() {
        receiverAdapter = new ReceiverAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(receiverAdapter);
        setAdapter(receiverAdapter);
        super.initAdapter();

        // item 的点击事件
        receiverAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommentData item = (CommentData) adapter.getItem(position);
            // Same routing as MyCommentActivity: st, lv and ar open strategy, feed and article
            // detail; other values are ignored, and a null acronym throws.
            switch (item.acronym) {
                case "st": {
                    startActivity(new Intent(this, StrategyDetailActivity.class).putExtra("strategy_id", item.wzId));
                    break;
                }
                case "lv": {
                    startActivity(new Intent(this, FeedDetailActivity.class).putExtra("feed_id", item.wzId));
                    break;
                }
                case "ar": {
                    startActivity(new Intent(this, ArticleDetailActivity.class).putExtra("article_id", item.wzId));
                    break;
                }
                default:
                    break;
            }
        });

        // 可以单独回复收到的评论 item 的点击事件
        receiverAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommentData item = (CommentData) adapter.getItem(position);
            Intent intent = new Intent(this, CommentActivity.class);
            // Concatenates acronym and wzId, so "ar" with 17 gives "ar17", putting content type
            // and id in one extra.
            intent.putExtra("comment_acronym_id", item.acronym+item.wzId);
            intent.putExtra("comment_reply_id", item.id);
            intent.putExtra("comment_author_id", item.authorId);
            intent.putExtra("comment_reply_name", item.sender);
            startActivity(intent);
        });
    }

    @Override
    public void showReplies(List<CommentData> dataList) {
        // First page: empty shows the empty view, otherwise items are appended to dataList and
        // pushed through onAfterInit.
        if (!isLoadingMore) {
            if (dataList.isEmpty()) {
                statusView.showEmpty();
            } else {
                this.dataList.addAll(dataList);
                onAfterInit();
            }
        } else {
            if (dataList.isEmpty()) {
                receiverAdapter.loadMoreEnd();
            } else {
                receiverAdapter.addData(dataList);
                // Fewer than 15 items is treated as the last page; exactly 15 keeps load-more
                // active.
                if (dataList.size() < 15) {
                    receiverAdapter.loadMoreEnd();
                } else {
                    receiverAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onAfterInit() {
        // disableLoadMoreIfNotFullPage turns load-more off when the first page doesn't fill the
        // screen.
        receiverAdapter.setNewData(dataList);
        receiverAdapter.disableLoadMoreIfNotFullPage();
    }
}
