/*
 * Loads one page of the user's current subscriptions for the given start value and passes it to
 * SubscribeListContract.View. The response goes through ResponseTransformer.handleResult and
 * RxUtil.rxSchedulerHelper, and the subscription is registered with addDisposable. Errors reach
 * showError with the message and ExceptionHandle.errCode.
 */
package com.rendatro.scdjc_java.subscribe;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.mine.subscribe.SubscribeListContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

/**
 * 订阅项目列表
 */
public class MySubscribePresenter extends BasePresenter<SubscribeListContract.View>
        implements SubscribeListContract.Presenter<SubscribeListContract.View> {

    private RetrofitHelper retrofitHelper;

    public MySubscribePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 获取我的订阅
     *
     * @param start 开始
     */
    public void loadMySubscribe(int start) {
        addDisposable(retrofitHelper
                .getMySubscribe(start)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<SubscribeData>>(view) {

                    @Override
                    public void onAccept(List<SubscribeData> subscribes) {
                        // The list is shown as received, without being joined to earlier pages.
                        view.showSubscribes(subscribes);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
