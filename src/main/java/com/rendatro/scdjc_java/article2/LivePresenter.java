/*
 * Fetches one page of the live list for the given start value and passes it to LiveContract.View.
 * The response goes through ResponseTransformer.handleResult and RxUtil.rxSchedulerHelper, and the
 * subscription is registered with addDisposable. Errors reach showError with the message and
 * ExceptionHandle.errCode.
 */
package com.rendatro.scdjc_java.article2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.LiveData;
import com.rendatro.scdjc_java.article.LiveContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

/**
 * 直播列表
 */
public class LivePresenter extends BasePresenter<LiveContract.View>
        implements LiveContract.Presenter<LiveContract.View> {

    private RetrofitHelper retrofitHelper;

    public LivePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * start is forwarded unchanged and no paging state is kept here, so the caller decides which
     * page to request next.
     */
    public void loadLiveList(int start) {
        addDisposable(retrofitHelper
                .getLiveList(start)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<LiveData>>(view) {

                    @Override
                    public void onAccept(List<LiveData> liveDatas) {
                        // The list is handed over as received, without being merged with earlier
                        // pages.
                        view.showLives(liveDatas);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
