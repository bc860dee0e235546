package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.mine.OrderContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

/**
 * Payment presenter: it loads an order, checks its result and loads user info. Each request calls
 * showLoading first and hideLoading on both outcomes.
 */
public class AliPayPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter<OrderContract.View>{

    private RetrofitHelper retrofitHelper;

    public AliPayPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 支付宝支付
     */
    public void loadAliPayOrder(int page)
    {
        view.showLoading();
        // The page value is the only argument sent. The returned order goes to showOrder, and a
        // failure goes to showWarning.
        addDisposable(retrofitHelper.getALiPayOrder(page)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe( model ->{
                    view.hideLoading();
                    view.showOrder(model);
                },error ->{
                    view.hideLoading();
                    view.showWarning(error.getMessage());
                }));
    }

    public void queryAliPayResult(String orderId)
    {
        view.showLoading();
        // A success passes no data to the view; it only calls hideLoading and showSuccess. A
        // failure is reported through showInfo.
        addDisposable(retrofitHelper.getALiPayResult(orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    view.hideLoading();
                    view.showSuccess();
                },error ->{
                    view.hideLoading();
                    view.showInfo(error.getMessage());
                }));
    }

    /**
     * 获取用户信息
     */
    @Override
    public void loadUserInfo()
    {
        // Fetches user info. Success goes to showLogin, and failure goes to showError with
        // the message only.
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    view.hideLoading();
                    view.showLogin(model);
                },error ->{
                    view.hideLoading();
                    view.showError(error.getMessage());
                }));
    }
}
