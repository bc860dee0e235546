/*
 * Validates registration input and sends phone, password and code to RetrofitHelper.register.
 * Empty checks run in the order phone, code, password, followed by two length rules. The first
 * failure goes to the view through showResult and ends the method. When a reply arrives, the
 * loading dialog is closed and either showSuccess or showError is called.
 */
package com.rendatro.scdjc_java.user.presenter;

import android.text.TextUtils;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.login.ResetPasswordContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class RegisterPresenter extends BasePresenter<ResetPasswordContract.View>
        implements ResetPasswordContract.Presenter<ResetPasswordContract.View> {

    /**
     * Supplied through the constructor and used only for the register request.
     */
    private RetrofitHelper retrofitHelper;

    public RegisterPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 注册
     */
    @Override
    public void register(String phone, String password, String code) {
        // Empty checks report with true; the later length checks report with false under the same
        // field keys.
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

        // Length rules run only after all three fields are non-empty: a 2-character phone gives
        // (false, "phone"), a 5-character password gives (false, "password"), and "abcdef" passes.
        if (phone.length() < 3) {
            view.showResult(false, "phone");
            return;
        }
        if (password.length() < 6) {
            view.showResult(false, "password");
            return;
        }
        // Reached only after all five checks pass; both callbacks hide the dialog.
        view.showLoading();//弹出加载框
        addDisposable(
                retrofitHelper.register(phone, password, code)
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
}
