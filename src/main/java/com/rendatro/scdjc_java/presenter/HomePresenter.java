/*
 * Loads every section of the home screen together and delivers them to HomeContract.View as one
 * flat list of typed rows. Six RetrofitHelper requests are each unwrapped by
 * ResponseTransformer.handleResult and joined with Observable.zip. The combiner converts the six
 * results into MulHomeData rows, and the finished list goes to showHome. An error from any request
 * reaches a single error handler, which passes one message and ExceptionHandle.errCode to
 * showError.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.MulHomeData;
import com.rendatro.scdjc_java.home.HomeContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.Observable;
import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter<HomeContract.View>{

    private RetrofitHelper retrofitHelper;

    public HomePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadHomeData() {
        // The list is created once per loadHomeData call and captured by the combiner, so every
        // zip emission appends to this same list and returns it.
        List<MulHomeData> dataList = new ArrayList<>();
        // combines all six section requests into one list of header/content items
        addDisposable(Observable.zip(retrofitHelper.getHomeBanner().compose(ResponseTransformer.handleResult()),
                retrofitHelper.getPuberList().compose(ResponseTransformer.handleResult()),
                retrofitHelper.getRealTimeList(1).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeStrategyList(1).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeBlogList(2).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getHomeFeedList(1).compose(ResponseTransformer.handleResult()),
                (bannerList, pubers, realList, strategyList, blogList, feedList) -> {
                    // The order of these adds is the row order on screen: the banner row first,
                    // then a head row and an item row for each section. One successful emission
                    // therefore adds 1 + 5 × 2 = 11 rows, and each item row carries its whole
                    // section list.
                    dataList.add(new MulHomeData().setItemType(MulHomeData.TYPE_BANNER).setBannerData(bannerList));
                    dataList.addAll(Arrays.asList(new MulHomeData().setItemType(MulHomeData.TYPE_PUBER_HEAD),
                            new MulHomeData().setItemType(MulHomeData.TYPE_PUBER_ITEM).setPuberData(pubers)));
                    dataList.addAll(Arrays.asList(new MulHomeData().setItemType(MulHomeData.TYPE_REAL_HEAD),
                            new MulHomeData().setItemType(MulHomeData.TYPE_REAL_ITEM).setRealData(realList)));
                    dataList.addAll(Arrays.asList(new MulHomeData().setItemType(MulHomeData.TYPE_STRATEGY_HEAD),
                            new MulHomeData().setItemType(MulHomeData.TYPE_STRATEGY_ITEM).setStrategyData(strategyList)));
                    dataList.addAll(Arrays.asList(new MulHomeData().setItemType(MulHomeData.TYPE_BLOG_HEAD),
                            new MulHomeData().setItemType(MulHomeData.TYPE_BLOG_ITEM).setBlogData(blogList)));
                    dataList.addAll(Arrays.asList(new MulHomeData().setItemType(MulHomeData.TYPE_FEED_HEAD),
                            new MulHomeData().setItemType(MulHomeData.TYPE_FEED_ITEM).setFeedData(feedList)));
                    return dataList;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer(view){
                    @Override
                    public void onAccept(Object o) {
                        // The zipped value arrives as Object and is cast to a raw List before
                        // being passed on as List<MulHomeData>.
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<MulHomeData> homeDataList) {
                        view.showHome(homeDataList);
                    }
                }, new BaseRefreshConsumer(view){
                    @Override
                    public void onAccept(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        // When the error is a CompositeException, only its first inner exception
                        // is kept, so the view gets a single message instead of the combined one.
                        if (throwable instanceof CompositeException) {
                            CompositeException ex = (CompositeException) throwable;
                            throwable = ex.getExceptions().get(0);
                        }
                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                })
        );
    }
}
