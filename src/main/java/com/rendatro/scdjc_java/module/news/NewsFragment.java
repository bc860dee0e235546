/*
 * Shows articles in a vertical RecyclerView and loads them through the injected ArticlePresenter.
 * A plain load or a pull-to-refresh asks for banner plus articles, and the result arrives in
 * showArticles, which appends to the inherited dataList. A load-more asks for articles only, and
 * the result arrives in showMoreArticles, which adds straight to the adapter. pageIndex,
 * isLoadingMore, isPullRefresh, dataList and presenter come from BaseLoadMoreFragment. loadData
 * relies on articleType and presenter, and both are set in initParams.
 */
package com.rendatro.scdjc_java.module.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.NewsAdapter;
import com.rendatro.scdjc_java.article.ArticlePresenter;
import com.rendatro.scdjc_java.article.ArticleContract;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.MulArticleData;

import java.util.List;

/**
 * Shows a list of MulArticleData. The int given to newInstance is kept in the arguments, read
 * into articleType and passed unchanged to every presenter call, alongside pageIndex.
 */
public class NewsFragment extends BaseLoadMoreFragment<ArticlePresenter, MulArticleData, BaseQuickAdapter> implements ArticleContract.View{

    private int articleType;
    private NewsAdapter newsAdapter;

    /**
     * Puts the type into the fragment arguments under "article", the key initParams reads back, so
     * it is kept when the framework recreates the fragment.
     */
    public static NewsFragment newInstance(int article) {
        NewsFragment fragment = new NewsFragment();
        Bundle args = new Bundle();
        args.putInt("article", article);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initParams() {
        // A fragment built without newInstance has no arguments, and this line would then throw.
        articleType = getArguments().getInt("article");
        // Injection fills presenter before loadData calls it.
        buildComponent().inject(this);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        newsAdapter = new NewsAdapter(dataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newsAdapter);
        // The base class gets the adapter before its own initAdapter runs.
        setAdapter(newsAdapter);
        super.initAdapter();
    }

    @Override
    protected void loadData() {
        // The loading status view is used only for a plain load and is left alone during load-more
        // and refresh.
        if (!isLoadingMore && !isPullRefresh) statusView.showLoading();

        if (isLoadingMore){
            //这里调用的方法就决定了presenter层里面获取数据的方法该走哪个
            presenter.loadArticles(pageIndex, articleType);
        } else {
            // Every load that is not load-more, pull-to-refresh included, fetches the banner too.
            presenter.loadBannerAndArticles(pageIndex, articleType);
        }
    }

    @Override
    public void showArticles(List<MulArticleData> list) {
        // An empty first page shows the empty state and leaves dataList untouched.
        if (list.isEmpty()) {
            statusView.showEmpty();
        } else {
            dataList.addAll(list);
            onPrepare();
        }
    }

    @Override
    protected void onPrepare() {
        newsAdapter.setNewData(dataList);
        // Turns load-more off when the rows do not fill the screen.
        newsAdapter.disableLoadMoreIfNotFullPage(); // 设置RecyclerView.LayoutManager后才有效
    }

    //下面的是上拉加载更多的时候用到的方法
    @Override
    public void showMoreArticles(List<MulArticleData> list) {
        // An empty page ends load-more. A non-empty page is appended through the adapter, which
        // shows the new rows, before loadMoreComplete.
        if (list.isEmpty()) {
            // Tells the adapter there are no more pages.
            newsAdapter.loadMoreEnd();
        } else {
            newsAdapter.addData(list);
            newsAdapter.loadMoreComplete();
        }
    }
}
