/*
 * Handles two requests for a BindContract.View: sendResetCode asks RetrofitHelper.getResetCode for
 * a code for a phone, and resetPassword sends the phone, new password and code through
 * resetPassword. Each method checks its input first, reports the first failure through showResult
 * and returns. Otherwise it shows a loading dialog and closes it in both callbacks before
 * reporting. The methods share no state; the code reaches resetPassword only as an argument from
 * the caller.
 */
package com.rendatro.scdjc_java.user.presenter;

import android.text.TextUtils;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.login.BindContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class ResetPasswordPresenter extends BasePresenter<BindContract.View>
    implements BindContract.Presenter<BindContract.View> {

    /**
     * Set by the constructor and shared by both request methods.
     */
    private RetrofitHelper retrofitHelper;

    public ResetPasswordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String phone, String password, String code) {
        // Checks run phone, code, password, then a six-character minimum; there is no phone length
        // rule, so a one-character phone passes.
        if (TextUtils.isEmpty(phone)) {
            view.showResult(true, "phone");//手机是否为空
            return;
        }
        if (TextUtils.isEmpty(code)) {
            view.showResult(true, "code");//验证码是否为空
            return;
        }
        if (TextUtils.isEmpty(password)) {
            view.showResult(true, "password");//密码是否为空
            return;
        }
        // Example: "12345" has length 5 and gives (false, "password"); "123456" passes and the
        // request is sent.
        if (password.length() < 6) {
            view.showResult(false, "password");
            return;
        }
        // Shown only when every check passes; each callback below hides it before reporting.
        view.showLoading();//弹出加载框
        addDisposable(
            retrofitHelper.resetPassword(phone, password, code)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper()) //线程调度
                .subscribe((data) -> {
                    view.hideLoading();
                    view.showSuccess();
                }, (e) -> {
                    view.hideLoading();
                    view.showError(e.getMessage());
                })
        );
    }
    /**
     * 发送验证码
     */
    @Override
    public void sendResetCode(String phone) {
        // Only emptiness is checked; a phone of any non-empty length is sent.
        if (TextUtils.isEmpty(phone)) {
            view.showResult(true, "phone");//手机是否为空
            return;
        }

        // The dialog covers the code request; both the success and error callbacks close it.
        view.showLoading();//弹出加载框
        addDisposable(
            retrofitHelper.getResetCode(phone)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper()) //线程调度
                .subscribe((data) -> {
                    view.hideLoading();
                    // onCodeSent runs only after the code request succeeds; on error the user
                    // stays and sees the message.
                    view.onCodeSent();
                }, (e) -> {
                    view.hideLoading();
                    view.showError(e.getMessage());
                })
        );
    }
}
