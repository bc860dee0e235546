/*
 * Drives the main screen for MainContract.View. loadData fires six section requests in parallel
 * and routes each returned list to a view method, choosing the method by the type of the list's
 * first element. The refreshing field links refresh to the end of that load, so the view hears
 * whether a pull-to-refresh succeeded. Other methods each run one request: version, user info,
 * strategy purchase, thumb, and a file download with progress. Every subscription is passed to
 * addDisposable.
 */
package com.rendatro.scdjc_java.presenter;

import android.util.Log;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.home.MainContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.RetrofitManager;
import com.rendatro.scdjc_java.net.down.FileCallback;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter<MainContract.View>{

    private RetrofitHelper retrofitHelper;
    /**
     * Set only by refresh and cleared by whichever terminal callback of loadData runs first. While
     * it is false, neither callback calls showResult.
     */
    private Boolean refreshing = false;

    public MainPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadData() {
        // mergeArrayDelayError subscribes to all six sources and forwards each list as it arrives,
        // in arrival order rather than array order. It holds any errors until every source has
        // finished, and several errors arrive as a single CompositeException.
        addDisposable(Observable.mergeArrayDelayError(new ObservableSource[]{retrofitHelper.getHomeBanner().compose(ResponseTransformer.handleResult()),
                retrofitHelper.getPuberList().compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeFeedList(1).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeBlogList(2).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeStrategyList(1).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getRealTimeList(1).compose(ResponseTransformer.handleResult())})
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((Consumer<List>) o -> {
                    //对发起的网络请求的接口进行处理
                    if (o.size() > 0) {
                        // The view method is chosen by the first element's class. An empty list
                        // calls nothing, so that section is not updated, and a list whose first
                        // element matches none of the six types is dropped.
                        if (o.get(0) instanceof BannerData) {
                            view.showBanners(o);
                        } else if (o.get(0) instanceof PuberData) {
                            view.showPublishers(o);
                        } else if (o.get(0) instanceof RealData) {
                            view.showRealData(o);
                        } else if (o.get(0) instanceof StrategyData) {
                            view.showStrategies(o);
                        } else if (o.get(0) instanceof BlogData) {
                            view.showBlogs(o);
                        } else if (o.get(0) instanceof FeedData) {
                            view.showFeeds(o);
                        }
                    }
                }, (Consumer<Throwable>) throwable -> {
                    // onError and onComplete are mutually exclusive, so after a refresh exactly
                    // one showResult call is made. An error gives false even when other sections
                    // loaded, because delayed errors arrive only after every source ends.
                    if (refreshing) {
                        refreshing = false;
                        view.showResult(false);
                    }

                    if (throwable instanceof CompositeException) {
                        CompositeException ex = (CompositeException) throwable;
                        // Only the first of several combined failures is reported.
                        throwable = ex.getExceptions().get(0);
                    }
                    view.showMessage(throwable.getMessage());
                }, () -> {
                    if (refreshing) {
                        refreshing = false;
                        view.showResult(true);
                    }
                }));
    }

    public void refresh() {
        // The flag is set before loadData so the terminal callbacks of that load see it. A direct
        // loadData call leaves the flag unchanged.
        refreshing = true;
        loadData();
    }

    public void loadVersion() {
        // Failures here are discarded, and the view gets no callback.
        addDisposable(retrofitHelper.getVersion()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    view.showVersion(data);
                }, throwable -> {

                }));
    }

    public void loadUserInfo() {
        // The version request starts first and runs alongside the user-info request. Each has its
        // own disposable, and only user info drives the loading indicator.
        loadVersion();
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    view.hideLoading();
                    view.showLogin(data);
                }, throwable -> {
                    view.hideLoading();
                    view.showMessage(throwable.getMessage());
                }));
    }

    public void buyStrategy(String strategyId) {
        //loading
        view.showLoading();
        addDisposable(retrofitHelper.buyStrategy(strategyId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(o -> {
                    view.hideLoading();
                    view.onStrategyBought();
                }, t -> {
                    view.hideLoading();
                    view.showTip(t.getMessage());
                }));
    }

    public void downloadFile(String fileUrl, String savePath) {
        // The download is subscribed on the io scheduler, and the subscription is registered
        // through onSubscribe rather than through a return value.
        RetrofitManager.downService().download(fileUrl)
                .subscribeOn(Schedulers.io())
                .subscribe(new FileCallback(savePath) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposed with the others when the view detaches.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e("zs","请求成功");
                        view.onDownloadFinished();
                    }

                    @Override
                    public void onLoading(long progress, long total) {
                        Log.e("zs",progress + "----" + total);
                        // Multiplying in long before dividing keeps large byte counts from
                        // overflowing int. For example, progress 512 with total 2048 gives 51200 /
                        // 2048 = 25. total must be nonzero.
                        int percent = (int) (100L * progress / total);
                        view.showDownloadProgress(percent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("zs","请求失败");
                        view.showLoadError(e.getMessage());
                    }
                });
    }

    public void sendThumb(String feedId, String acronym, int status) {
        // Both the result and any error are ignored, so the view is not told how the thumb request
        // ended.
        addDisposable(retrofitHelper.thumb(feedId, acronym, status)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(o -> {}, t -> {}));
    }

}
