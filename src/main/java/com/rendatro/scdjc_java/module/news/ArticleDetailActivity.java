/*
 * Shows one article with its comments in a single list. A first load or refresh calls
 * loadArticleDetail, and the result arrives in showArticleDetail, which fills dataList and
 * remembers the author. Load-more calls loadComments, and those pages arrive in showComments and
 * are appended to the adapter. Row buttons collect the article, reply to a comment or share to QQ,
 * with collect and comment requiring a login. The comment page is opened for a result, and an OK
 * result reloads the page.
 */
package com.rendatro.scdjc_java.module.news;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.ArticleDetailAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.MulArticleData;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.feed.ShareUiListener;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.article2.ArticleContract;
import com.rendatro.scdjc_java.article2.ArticlePresenter;
import com.rendatro.scdjc_java.util.ShareHelper;
import com.tencent.tauth.Tencent;

import java.util.List;

public class ArticleDetailActivity extends BaseRVMoreActivity<ArticlePresenter, MulArticleData,BaseQuickAdapter> implements ArticleContract.ContractView{
    /**
     * Read from the "article_id" extra in initExtras; null if the extra is absent.
     */
    private String articleId;
    /**
     * Sent with every presenter call and also prefixed to articleId to form the comment target id,
     * so an articleId of 42 gives "ar42".
     */
    private String acronym = "ar";
    /**
     * Set from the first row of the detail response and used as the author for top-level comments
     * from the bottom bar; null until that response arrives.
     */
    private String authorId;//作者id

    private ArticleDetailAdapter articleAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initExtras() {
        articleId = getIntent().getStringExtra("article_id");
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.app_title));
    }

    @Override
    protected void loadData() {
        // The full-screen loading layout is shown only for the first load; load-more and
        // pull-refresh keep the current rows visible.
        if (!isLoadingMore&&!needsRefresh){
            showLoadingView();
        }
        // Load-more uses its own presenter call, so those results arrive in showComments and
        // not in showArticleDetail.
        if (isLoadingMore){
            presenter.loadComments(articleId,acronym,pageIndex);
        }else {
            presenter.loadArticleDetail(articleId,acronym, pageIndex);
        }

    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        articleAdapter = new ArticleDetailAdapter(dataList);

        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(articleAdapter);

        setAdapter(articleAdapter);
        super.initAdapter();

        // position indexes dataList, so the comment button reads the commentData of the tapped
        // row, while the collect button acts on the whole article whatever row it sits in.
        articleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_collect:
                    if (App.loggedIn) {
                        presenter.collectArticle(articleId,acronym);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
                case R.id.iv_comment:
                    if (App.loggedIn) {
                        // A reply carries the tapped comment's id, author and sender as the reply
                        // id, author id and reply name.
                        openCommentPage(acronym+articleId,dataList.get(position).commentData.id,
                                dataList.get(position).commentData.authorId,
                                dataList.get(position).commentData.sender);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
                case R.id.tv_qq:
                    // Sharing needs no login.
                    new ShareHelper().shareToQq(ArticleDetailActivity.this);
                    break;
                case R.id.tv_qzone:
                    new ShareHelper().shareToQzone(ArticleDetailActivity.this);
                    break;
            }
        });
    }

    //显示加载动画
    private void showLoadingView() {
        // The feed loading layout is stretched to fill the parent.
        statusView.showLoading(R.layout.layout_feed_loading,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showArticleDetail(List<MulArticleData> data) {
        // An empty detail response replaces the screen with the empty state.
        if (data.isEmpty()) {
            statusView.showEmpty();
        } else {
            // The first row must carry articleData, because its authorId is read here for later
            // top-level comments.
            authorId = data.get(0).articleData.authorId;
            dataList.addAll(data);
            onAfterInit();
        }
    }

    @Override
    protected void onAfterInit() {
        articleAdapter.setNewData(dataList);
        articleAdapter.disableLoadMoreIfNotFullPage();
    }

    @Override
    public void showComments(List<MulArticleData> data) {
        if (data.isEmpty()) {
            // An empty comment page ends paging; a non-empty page of any size leaves it open.
            articleAdapter.loadMoreEnd();
        } else {
            articleAdapter.addData(data);
            articleAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showCollectSuccess() {
        // Flips the collect flag on row 0 from its current value. A 0 becomes 1 with a success
        // toast, and any other value becomes 0 with a cancel toast, so each success callback
        // toggles the local state once.
        if (dataList.get(0).articleData.isCollect == 0) {
            dataList.get(0).articleData.isCollect = 1;
            showToast("收藏成功");
        } else {
            dataList.get(0).articleData.isCollect = 0;
            showToast("取消收藏");
        }
        articleAdapter.notifyItemChanged(0);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @OnClick(R.id.layout_comment)
    public void onViewClicked(View view) {
        // The bottom bar opens a top-level comment, so the reply id and reply name are empty. Like
        // the reply button, it needs a login.
        if (App.loggedIn) {
            openCommentPage(acronym+articleId,"",authorId,"");
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private void openCommentPage(String acronymId,String replyId,String authorId,String replyName){
        Intent intent = new Intent(this,CommentActivity.class);
        intent.putExtra("comment_acronym_id",acronymId);
        intent.putExtra("comment_reply_id",replyId);
        intent.putExtra("comment_author_id",authorId);
        intent.putExtra("comment_reply_name",replyName);
        // Opened for a result so that a posted comment can trigger a reload in onActivityResult.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful result the pull-refresh spinner is shown and the page is loaded
        // again from page 1, replacing the rows shown.
        if(resultCode==RESULT_OK){
            // The check is on resultCode only, so any child activity returning RESULT_OK triggers
            // this reload.
            refreshLayout.setRefreshing(true);
            hideLoading();
            onRefresh();
        }
        // hand QQ share results to the Tencent SDK
        if (requestCode == 10100) {
            Tencent.onActivityResultData(requestCode,resultCode,data,new ShareUiListener());
            // For these three result codes, the data is also passed to handleResultData.
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new ShareUiListener());
            }
        }
    }
}
