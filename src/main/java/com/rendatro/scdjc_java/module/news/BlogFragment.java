/*
 * Shows a paged vertical list of blog entries of one type. newInstance stores the type in the
 * fragment arguments, initParams reads it back before injection, and each loadData passes it with
 * pageIndex to the presenter. Results return through showBlogs, which fills dataList on a first
 * load and appends to the adapter during load-more.
 */
package com.rendatro.scdjc_java.module.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.BlogAdapter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.home.BlogContract;
import com.rendatro.scdjc_java.presenter.BlogListPresenter;

import java.util.List;

public class BlogFragment extends BaseLoadMoreFragment<BlogListPresenter,BlogData,BaseQuickAdapter> implements BlogContract.View{
    private BlogAdapter blogAdapter;
    private String blogType;

    public static BlogFragment newInstance(String type){
        BlogFragment fragment = new BlogFragment();
        // The type is kept in the arguments and passed unchanged to every loadBlogList call.
        Bundle args = new Bundle();
        args.putString("blog_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_blog;
    }

    @Override
    protected void initParams() {
        // The fragment must be created through newInstance: without arguments, getArguments
        // returns null and this line throws.
        blogType = getArguments().getString("blog_type");
        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The loading view is shown only on a fresh load, not on pull-refresh or load-more.
        if (!isLoadingMore && !isPullRefresh) {
            statusView.showLoading();
        }
        presenter.loadBlogList(blogType,pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false);
        blogAdapter = new BlogAdapter(dataList);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(blogAdapter);
        setAdapter(blogAdapter);
        super.initAdapter();
    }

    @Override
    public void showBlogs(List<BlogData> data) {
        // On a first load, an empty result shows the empty state; otherwise the rows go into
        // dataList and onPrepare rebinds the adapter.
        if (!isLoadingMore) {
            if (data.isEmpty()) {
                statusView.showEmpty();
            } else {
                dataList.addAll(data);
                onPrepare();
            }
        }else {
            if (data.isEmpty()) {
                blogAdapter.loadMoreEnd();
            } else {
                blogAdapter.addData(data);
                // Fewer than 15 rows marks the last page. A page of 20 keeps paging open with
                // loadMoreComplete, while a page of 6 is added and then loadMoreEnd stops paging.
                if (data.size()<15){
                    blogAdapter.loadMoreEnd();
                }else {
                    blogAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        blogAdapter.setNewData(dataList);
        // Disables load-more when the first page does not fill the screen.
        blogAdapter.disableLoadMoreIfNotFullPage();
    }
}
