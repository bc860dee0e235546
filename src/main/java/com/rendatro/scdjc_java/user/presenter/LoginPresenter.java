/*
 * Checks login input and, if phone and password are both non-empty, sends phone, password and code
 * through RetrofitHelper.login. The Rx chain's Disposable is passed to addDisposable. A failed
 * check is reported as showResult(true, field name) and nothing is sent.
 */
package com.rendatro.scdjc_java.user.presenter;

import android.text.TextUtils;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.login.LoginContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements
        LoginContract.Presenter<LoginContract.View> {

    /**
     * Set only by the constructor and used for the login request.
     */
    private RetrofitHelper retrofitHelper;

    public LoginPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 登录
     */
    @Override
    public void login(String phone, String password, String code) {
        // Phone is checked before password, so with both empty only "phone" is reported; code is
        // never checked and is passed on even when empty or null.
        if (TextUtils.isEmpty(phone)) {
            view.showResult(true, "phone");//手机
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showResult(true, "password");//密码
            return;
        }
        // The dialog appears only after both checks pass, and both callbacks call hideLoading
        // first, so it closes on success and on error alike.
        view.showLoading();//弹出加载框
        addDisposable(
                retrofitHelper.login(phone, password, code)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxUtil.rxSchedulerHelper()) //线程调度
                        .subscribe((data) -> {
                            view.hideLoading();
                            view.showLogin(data);//请求成功，处理我们自己的业务
                        }, (e) -> {
                            view.hideLoading();
                            view.showError(e.getMessage());//处理异常
                        })
        );
    }
}
