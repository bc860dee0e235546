/*
 * Loads pages of feed entries for one of several feed types, sends them to a feed list view, and
 * sends thumb requests. loadFeedList asks buildFeedObservable for a request chosen by feedType,
 * already unwrapped and scheduled, and subscribes only if one came back. Success goes to
 * showFeeds, and failure goes to showError with ExceptionHandle.errCode. thumbFeed fires a request
 * whose result and errors are both ignored.
 */
package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.feed.FeedContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class FeedListPresenter extends BasePresenter<FeedContract.View> implements FeedContract.Presenter<FeedContract.View> {

    private RetrofitHelper retrofitHelper;

    public FeedListPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadFeedList(String userId, String feedType, int page) {
        Observable<List<FeedData>> observable = buildFeedObservable(userId, feedType, page);
        // A null observable means no request is made, and the view receives neither showFeeds nor
        // showError.
        if (observable != null) {
            // A disposable is added only when a request exists, so the tracked list grows by one
            // for each request actually made.
            addDisposable(observable
                    .subscribe(new BaseRefreshConsumer<List<FeedData>>(view) {
                        @Override
                        public void onAccept(List<FeedData> feedList){
                            FeedListPresenter.this.view.showFeeds(feedList);
                        }
                    }, new BaseRefreshConsumer<Throwable>(view) {
                        @Override
                        public void onAccept(Throwable throwable){
                            FeedListPresenter.this.view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                        }
                    }));
        }
    }

    // Returns null for an unknown feed type, or for "feed_my" when not logged in.
    private Observable<List<FeedData>> buildFeedObservable(String userId, String feedType, int page) {
        Observable<List<FeedData>> observable = null;
        // A switch on a String throws NullPointerException if feedType is null.
        switch (feedType) {
            // feed_select ignores userId and requests by page only.
            case "feed_select":
                observable =
                        retrofitHelper.getHomeFeedList(page)
                                .compose(ResponseTransformer.handleResult())
                                .compose(RxUtil.rxSchedulerHelper());
                break;
            // feed_all and feed_puber build the same getFeedList request from page and userId;
            // only the case label differs.
            case "feed_all":
                observable =
                        retrofitHelper.getFeedList(page, userId)
                                .compose(ResponseTransformer.handleResult())
                                .compose(RxUtil.rxSchedulerHelper());
                break;
            case "feed_my":
                // App.loggedIn is read on every call, so the same presenter can return null now
                // and a request later once the flag changes.
                if (App.loggedIn) {
                    observable =
                            retrofitHelper.getMyFeedList(page)
                                    .compose(ResponseTransformer.handleResult())
                                    .compose(RxUtil.rxSchedulerHelper());
                }
                break;
            case "feed_puber":
                observable =
                        retrofitHelper.getFeedList(page, userId)
                                .compose(ResponseTransformer.handleResult())
                                .compose(RxUtil.rxSchedulerHelper());
                break;
        }
        return observable;
    }

    @Override
    public void thumbFeed(String feedId, String acronym, int status) {
        // There is no ResponseTransformer step here. The raw response is received and dropped, and
        // the view hears nothing on either success or failure.
        addDisposable(retrofitHelper.thumb(feedId, acronym, status)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(stringBaseRsp -> {

                }, throwable -> {

                }));
    }

}
