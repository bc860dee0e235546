/*
 * Sends a phone verification code together with the phone number, and passes the returned flow
 * data to the view.
 */
package com.rendatro.scdjc_java.mvp.presenter.phone;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.phone.PhoneFlowContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class PhoneVerifyPresenter extends BasePresenter<PhoneFlowContract.View>
        implements PhoneFlowContract.Presenter<PhoneFlowContract.View> {

    private RetrofitHelper retrofitHelper;

    public PhoneVerifyPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void verifyPhone(String code, String phone) {
        // Loading is shown before the request starts. Each callback hides it before showing the
        // flow or the error, so the indicator is cleared whichever way the request ends.
        view.showLoadingWithMessage("提交中...");
        addDisposable(retrofitHelper.verifyPhone(code, phone)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(flowDto -> {
                    view.hideLoading();
                    view.showFlow(flowDto);
                }, throwable -> {
                    view.hideLoading();
                    view.showError(throwable.getMessage());
                }));
    }

}
