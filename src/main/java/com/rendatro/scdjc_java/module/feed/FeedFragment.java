/*
 * Shows one paged list of feeds for a keyword and tab and handles the actions on each row.
 * loadData asks the presenter for pageIndex, and showFeeds treats the answer as either the first
 * page or a further page, where a page of fewer than 15 rows ends paging. Row taps open the
 * author, the photo, the like toggle, a subscription order for secret feeds, or the feed detail.
 * The "feed_my" tab also swaps the list for a login prompt while logged out, and this is checked
 * again on each resume.
 */
package com.rendatro.scdjc_java.module.feed;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FeedAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedListPresenter;
import com.rendatro.scdjc_java.base.BaseLoadMoreFragment;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.feed.FeedContract;
import com.rendatro.scdjc_java.module.PhotoViewActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.home.OrderActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;

import java.util.List;

public class FeedFragment extends BaseLoadMoreFragment<FeedListPresenter, FeedData, BaseQuickAdapter> implements FeedContract.View {

    private FeedAdapter feedAdapter;
    /**
     * Both are read from the arguments in initParams and are passed unchanged to every
     * loadFeedList call.
     */
    private String keyword, feedTab;
    @BindView(R.id.layout_2_login)
    LinearLayout layout2Login;

    /**
     * Values are kept in the arguments, so a recreated fragment keeps them. feedTab picks the list,
     * and "feed_my" also gates on login.
     */
    public static FeedFragment newInstance(String keyword, String feedTab) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        args.putString("feed_tab", feedTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed;
    }

    @Override
    protected void initParams() {
        keyword = getArguments().getString("keyword");
        feedTab = getArguments().getString("feed_tab");
        // Injection runs after the arguments are read, so the presenter is available once loading
        // starts.
        buildComponent().inject(this);
    }

    @Override
    protected void loadData() {
        // The full loading view is shown only on a first load, not on a pull refresh or while
        // loading more.
        if (!isLoadingMore && !isPullRefresh) {
            statusView.showLoading();
        }
        presenter.loadFeedList(keyword, feedTab, pageIndex);
    }

    @Override
    protected void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        feedAdapter = new FeedAdapter(dataList);
        feedAdapter.setHasStableIds(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(feedAdapter);
        setAdapter(feedAdapter);
        super.initAdapter();
        /*子布局点击事件*/
        feedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // getItem gives null for a position outside the data; the assert guards this only when
            // assertions are enabled.
            FeedData feedData = (FeedData) adapter.getItem(position);
            assert feedData != null;
            switch (view.getId()) {
                case R.id.iv_puber:
                    context.startActivity(new Intent(context, PuberActivity.class).putExtra("puber_id", feedData.authorId).putExtra("puber_name", feedData.authorName));
                    break;
                case R.id.iv_content:
                    startActivity(new Intent(context, PhotoViewActivity.class).putExtra("photo_url", feedData.files));
                    break;
                case R.id.layout_thumb:
                    if (App.loggedIn) {
                        // The like state changes before the server answers. For example, a liked
                        // row with 5 likes shows 4 and sends 1; an unliked row with 5 shows 6 and
                        // sends 0. A failed request does not roll this back.
                        if (feedData.isLike == 1) {
                            feedData.isLike = 0;
                            feedData.likeNum--;
                            presenter.thumbFeed(feedData.id, feedData.acronym, 1);
                        } else {
                            feedData.isLike = 1;
                            feedData.likeNum++;
                            presenter.thumbFeed(feedData.id, feedData.acronym, 0);
                        }
                        feedAdapter.notifyItemChanged(position);
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                    break;
            }
        });
        /*Item点击事件*/
        feedAdapter.setOnItemClickListener(((adapter, view, position) -> {
            FeedData feedData = (FeedData) adapter.getItem(position);
            assert feedData != null;
            // A secret feed the user has not subscribed to opens the order screen instead of the
            // detail. It is started from the host activity, so result 110 goes to the activity's
            // onActivityResult, not to this fragment's.
            if (feedData.isSecret == 1 && feedData.isSubscribe != 1) {
                if (App.loggedIn) {
                    activity.startActivityForResult(new Intent(context, OrderActivity.class).putExtra("puber_id", feedData.authorId).putExtra("puber_name", feedData.authorName), 110);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            } else {
                startActivity(new Intent(context, FeedDetailActivity.class).putExtra("feed_id", feedData.id));
            }
        }));
    }

    @Override
    protected void loadInitialData() {
        // Runs after initData has found statusView. Also called in onResume so the view updates
        // after returning from login.
        updateLoginVisibility();
    }

    @Override
    public void showFeeds(List<FeedData> list) {
        // A first load fills dataList and rebinds it; loading more appends straight to the
        // adapter.
        if (!isLoadingMore) {
            if (list.isEmpty()) {
                /*数据为空*/
                statusView.showEmpty();
            } else {
                dataList.addAll(list);
                onPrepare();
            }
        } else {
            if (list.isEmpty()) {
                feedAdapter.loadMoreEnd();
            } else {
                feedAdapter.addData(list);
                // A short page is taken as the last one. For example, 9 rows ends paging; exactly
                // 15 keeps it open, and if the next page is empty it ends there.
                if (list.size() < 15) {
                    feedAdapter.loadMoreEnd();
                } else {
                    feedAdapter.loadMoreComplete();
                }
            }
        }
    }

    @Override
    protected void onPrepare() {
        feedAdapter.setNewData(dataList);
        // Turns off load-more when the rows do not fill the screen, so a short list never asks for
        // page two.
        feedAdapter.disableLoadMoreIfNotFullPage();
    }

    private void updateLoginVisibility() {
        // Only the "feed_my" tab is affected. When logged out, the list's status view is hidden
        // and the login prompt takes its place.
        if (!TextUtils.isEmpty(feedTab) && feedTab.equals("feed_my")) {
            statusView.setVisibility(App.loggedIn ? View.VISIBLE : View.GONE);
            layout2Login.setVisibility(App.loggedIn ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshData() {
        // Shows the pull-refresh spinner so the refresh looks like a user pull.
        swipeRefreshLayout.setRefreshing(true);
        // A pull refresh from page 1: the full loading view is skipped and the rows are replaced.
        onRefresh();
    }

    @OnClick(R.id.btn_login)
    public void onViewClicked() {
        // The login prompt's button opens the login screen; updateLoginVisibility then runs in
        // onResume when the user comes back.
        startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginVisibility();
    }
}
