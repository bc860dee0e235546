/*
 * Loads a publisher's details, the current user's info and subscription changes for
 * PublisherContract.View. Each method runs one RetrofitHelper request through
 * ResponseTransformer.handleResult and RxUtil.rxSchedulerHelper, then registers it with
 * addDisposable. The user-info and subscribe requests wrap the call in showLoading and
 * hideLoading. Errors reach the view through different methods: showError with the code, showError
 * with only a message, or showWarning.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.home.PublisherContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class PuberDetailPresenter extends BasePresenter<PublisherContract.View> implements PublisherContract.Presenter<PublisherContract.View> {

    private RetrofitHelper retrofitHelper;

    public PuberDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadPuberDetail(String userId) {
        addDisposable(retrofitHelper.getPuberDetail(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    view.showPublisher(data);
                }, (Throwable throwable) -> {
                    // The code is taken from the static ExceptionHandle.errCode field, not derived
                    // from this throwable.
                    view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                }));
    }

    public void loadUserInfo() {
        // Every showLoading is matched by hideLoading on both success and error. Keep them
        // paired when adding paths.
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(data -> {
                    view.hideLoading();
                    view.showLogin(data);
                }, throwable -> {
                    view.hideLoading();
                    // This is the one-argument showError, unlike the message-and-code form used in
                    // loadPuberDetail.
                    view.showError(throwable.getMessage());
                }));
    }

    public void subscribePuber(String userId, String subFlag) {
        view.showLoading();
        // userId and subFlag are sent unchanged; this method does not interpret subFlag.
        addDisposable(retrofitHelper.subscribe(userId, subFlag)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    view.hideLoading();
                    view.onSubscribed();
                }, (Throwable throwable) -> {
                    view.hideLoading();
                    view.showWarning(throwable.getMessage());
                }));
    }
}
