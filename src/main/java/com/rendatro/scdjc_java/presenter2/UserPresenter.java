/*
 * Fetches a URL and the user's info for one view, passing each success model to showUrl or
 * showLogin. Neither request shows or hides a loading indicator. Both failures reach the same
 * one-argument showError, so the call itself does not say which request failed.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.mine.UrlContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class UserPresenter extends BasePresenter<UrlContract.View> implements UrlContract.Presenter<UrlContract.View> {

    private RetrofitHelper retrofitHelper;

    public UserPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadMyUrl()
    {
        // A failure passes only the error message to showError.
        addDisposable(retrofitHelper.getMyUrl()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    view.showUrl(model);
                },error ->{
                   view.showError(error.getMessage());
                }));
    }

    @Override
    public void loadUserInfo()
    {
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    // The model goes to the view as delivered, with no checks on its contents
                    // here.
                    view.showLogin(model);
                },error ->{
                   view.showError(error.getMessage());
                }));
    }


}
