/*
 * Fetches one page of real-time entries on each call and hands the unwrapped list to the view. The
 * subscription is registered with addDisposable.
 */
package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.feed.RealContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

/**
 * Loads pages of real-time entries. Success goes to showRealData and failure goes to
 * showError.
 */
public class RealTimePresenter extends BasePresenter<RealContract.View>
        implements RealContract.Presenter<RealContract.View> {

    /**
     * Request source, fixed at construction.
     */
    private RetrofitHelper retrofitHelper;

    public RealTimePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadRealTimeList(int page) {
        // handleResult unwraps the response before the scheduler step. A failure raised anywhere
        // in this chain reaches the second consumer.
        addDisposable(retrofitHelper.getRealTimeList(page)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<RealData>>(view) {
                    @Override
                    public void onAccept(List<RealData> realDataList){
                        RealTimePresenter.this.view.showRealData(realDataList);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable throwable){
                        // The error code comes from the static ExceptionHandle.errCode at the time
                        // of failure, not from the throwable.
                        RealTimePresenter.this.view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

}
