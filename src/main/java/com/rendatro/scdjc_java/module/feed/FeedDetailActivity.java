/*
 * Shows one feed with its comments as a paged list and handles the actions on it: collecting the
 * feed, opening the author's page, replying, and sharing to WeChat or QQ. initExtras reads the
 * feed id, and loadData asks the presenter for the full detail first and for further comment pages
 * when loading more. The presenter answers through showDetails, showMoreDetails, onFeedCollected
 * and showError. puberId is taken from the first row of the detail list, and the adapter shares
 * dataList with the base class, so both always see the same rows.
 */
package com.rendatro.scdjc_java.module.feed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.adapter.FeedDetailAdapter;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.mvp.presenter.feed.FeedDetailPresenter;
import com.rendatro.scdjc_java.base.BaseRVMoreActivity;
import com.rendatro.scdjc_java.bean.MulFeedDetail;
import com.rendatro.scdjc_java.feed.DetailContract;
import com.rendatro.scdjc_java.module.CommentActivity;
import com.rendatro.scdjc_java.module.PuberActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.util.ShareHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class FeedDetailActivity extends BaseRVMoreActivity<FeedDetailPresenter, MulFeedDetail, BaseQuickAdapter> implements DetailContract.View {

    /**
     * Built over dataList, so the base class's list and this adapter hold the same rows.
     */
    private FeedDetailAdapter detailAdapter;
    /**
     * feedId comes from the "feed_id" extra. puberId stays null until showDetails receives a
     * non-empty list, so an author click before that sends a null id.
     */
    private String feedId, puberId;
    /**
     * Passed with every presenter call and prefixed to feedId to form the comment target; for
     * example, feed "42" gives "lv42".
     */
    private String acronym = "lv";
    /*微信*/
    private String wxAppId = "YOUR_WECHAT_APP_ID";
    /*QQ*/
    private Tencent tencent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_detail;
    }

    @Override
    protected void initWindow() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setNavigationIcon() {
        super.setNavigationIcon();
        toolbar.setTitle(getString(R.string.app_title));
    }

    @Override
    protected void initExtras() {
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, and that null is then passed to
        // every presenter call.
        feedId = intent.getStringExtra("feed_id");
    }

    @Override
    protected void loadData() {
        // The full-screen loading view is shown only on a first load, not while loading more or
        // refreshing.
        if (!isLoadingMore && !needsRefresh) {
            showLoadingView();
        }
        // Loading more fetches only the comments for pageIndex; any other load fetches the whole
        // detail again.
        if (isLoadingMore) {
            presenter.loadComments(feedId, acronym, pageIndex);
        } else {
            presenter.loadFeedDetail(feedId, acronym, pageIndex);
        }
    }

    @Override
    protected void initAdapter() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        detailAdapter = new FeedDetailAdapter(dataList);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(detailAdapter);
        // Registers the adapter with the base class before its initAdapter runs.
        setAdapter(detailAdapter);
        super.initAdapter();

        // The click is dispatched by view id; position indexes dataList, the same list the adapter
        // shows.
        detailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_puber:
                    startActivity(new Intent(this, PuberActivity.class).putExtra("puber_id", puberId).putExtra("puber_name", ""));
                    break;
                case R.id.iv_collect:
                    // Collecting needs a login. The flag itself flips only when the presenter
                    // calls onFeedCollected, not here.
                    if (App.loggedIn) {
                        presenter.collectFeed(feedId, acronym);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
                case R.id.tv_moment:
                    // The moments button sends to the timeline scene and the WeChat button sends
                    // to the session scene.
                    shareWebPage(SendMessageToWX.Req.WXSceneTimeline);
                    break;
                case R.id.tv_wechat:
                    shareWebPage(SendMessageToWX.Req.WXSceneSession);
                    break;
                case R.id.tv_qzone:
                    new ShareHelper().shareToQzone(FeedDetailActivity.this);
                    break;
                case R.id.tv_qq:
                    new ShareHelper().shareToQq(FeedDetailActivity.this);
                    break;
                case R.id.iv_comment:
                    if (App.loggedIn) {
                        // Replies to the comment in the clicked row, so that row must carry
                        // commentData. Request code 100 returns through onActivityResult, where a
                        // RESULT_OK reloads the list.
                        startActivityForResult(new Intent(this, CommentActivity.class)
                                        .putExtra("comment_acronym_id", acronym + feedId)
                                        .putExtra("comment_reply_id", dataList.get(position).commentData.id)
                                        .putExtra("comment_author_id", dataList.get(position).commentData.authorId)
                                        .putExtra("comment_reply_name", dataList.get(position).commentData.sender),
                                100);
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    break;
            }
        });
    }

    /*0:微信好友 1:朋友圈*/
    private void shareWebPage(int scene) {
        // A WeChat API object is created and registered on each share rather than kept as a field.
        com.tencent.mm.opensdk.openapi.IWXAPI api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(FeedDetailActivity.this, wxAppId);

        api.registerApp(wxAppId);

        String url = "https://www.baidu.com/";
        com.tencent.mm.opensdk.modelmsg.WXWebpageObject iWXWebpage = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject();
        iWXWebpage.webpageUrl = url;

        com.tencent.mm.opensdk.modelmsg.WXMediaMessage msg = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage(iWXWebpage);
        msg.title = "Hi,Tips";
        msg.description = "这是一个校园应用";
        // The thumbnail is decoded from a drawable, PNG-encoded, and the decoded bitmap is
        // recycled straight after.
        msg.thumbData = bitmapToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.ic_fxcp), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // Any scene other than the session scene is sent as the timeline scene.
        req.scene = scene == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Encodes the bitmap as PNG, where the quality argument of 100 has no effect because PNG is
     * lossless. The bytes are taken after compress, so recycling first is allowed, but the bitmap
     * cannot be used again once recycled. A failure to close the stream is only printed and does
     * not stop the method from returning the bytes.
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void showLoadingView() {
        // Uses the feed-specific loading layout, stretched to fill the parent.
        statusView.showLoading(R.layout.layout_feed_loading, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void showDetails(List<MulFeedDetail> list) {
        // An empty first page shows the empty state. Otherwise the first row is read as the feed
        // itself, its author id is kept for the author and comment actions, and the rows are
        // rebound through onAfterInit.
        if (list.isEmpty()) {
            statusView.showEmpty();
        } else {
            puberId = list.get(0).feedData.authorId;
            dataList.addAll(list);
            onAfterInit();
        }
    }

    @Override
    public void showMoreDetails(List<MulFeedDetail> list) {
        // An empty page means there are no more comments. A non-empty page is appended, and the
        // footer is reset for the next page.
        if (list.isEmpty()) {
            detailAdapter.loadMoreEnd();
        } else {
            detailAdapter.addData(list);
            detailAdapter.loadMoreComplete();
        }
    }

    @Override
    protected void onAfterInit() {
        detailAdapter.setNewData(dataList);
        // Turns off load-more when the rows do not fill the screen, so a short detail never
        // triggers a comment request.
        detailAdapter.disableLoadMoreIfNotFullPage();
    }

    /*切换收藏状态*/
    @Override
    public void onFeedCollected() {
        // Flips row 0's flag. Any non-zero value counts as collected and becomes 0. Only row 0 is
        // redrawn.
        if (dataList.get(0).feedData.isCollect == 0) {
            dataList.get(0).feedData.isCollect = 1;
            showToast("收藏成功");
        } else {
            dataList.get(0).feedData.isCollect = 0;
            showToast("取消收藏");
        }
        detailAdapter.notifyItemChanged(0);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /*评论发布者*/
    @OnClick(R.id.layout_comment)
    public void onViewClicked(View view) {
        // Comments on the feed itself, so the reply id and name are empty and the author is
        // puberId.
        if (App.loggedIn) {
            startActivityForResult(new Intent(this, CommentActivity.class)
                    .putExtra("comment_acronym_id", acronym + feedId)
                    .putExtra("comment_reply_id", "")
                    .putExtra("comment_author_id", puberId)
                    .putExtra("comment_reply_name", ""), 100);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from any request, including the comment screen's 100, reloads the
        // detail from page 1, replacing the rows shown.
        if (resultCode == RESULT_OK) {
            refreshLayout.setRefreshing(true);
            hideLoading();
            onRefresh();
        }
        // Only request 10100 is passed to the Tencent SDK, and three specific result codes are
        // also passed to handleResultData.
        if (requestCode == 10100) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new ShareUiListener());
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, new ShareUiListener());
            }
        }
    }
}
