/*
 * Posts a prepared request body of user info and tells the view when the submit succeeds. A
 * loading message is shown for the length of the request.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.phone.PhoneContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import okhttp3.RequestBody;

public class SubmitInfoPresenter extends BasePresenter<PhoneContract.View>
        implements PhoneContract.Presenter<PhoneContract.View> {

    private RetrofitHelper retrofitHelper;

    public SubmitInfoPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void submitInfo(RequestBody info) {
        // Both callbacks call hideLoading first, so the loading message set here is cleared
        // whether the submit succeeds or fails.
        view.showLoadingWithMessage("提交中...");
        addDisposable(retrofitHelper.postInfo(info)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(s -> {
                    view.hideLoading();
                    // The flow moves on only after a successful submit. On failure it stays where
                    // it is.
                    view.onInfoSubmitted();
                }, throwable -> {
                    view.hideLoading();
                    view.showError(throwable.getMessage());
                }));
    }
}
