/*
 * Validates a password change and then submits it. There are three non-empty checks, then a check
 * that the two new entries match, then a check that the new password differs from the old one, and
 * each stops at the first failure with a showResult call. Only the old and new passwords go to
 * RetrofitHelper.modifyPassword; the confirmation is used only locally.
 */
package com.rendatro.scdjc_java.user.presenter;

import android.text.TextUtils;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.login.RegisterContract;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

public class ModifyPasswordPresenter extends BasePresenter<RegisterContract.View>
        implements RegisterContract.Presenter<RegisterContract.View> {

    /**
     * Assigned in the constructor and used for the single modifyPassword request.
     */
    private RetrofitHelper retrofitHelper;

    public ModifyPasswordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 修改密码
     */
    @Override
    public void modifyPassword(String old_password, String new_password, String new_sure_password) {
        // showResult's flag separates empty fields (true) from rule failures (false); the keys
        // used are password, new_password and new_sure_password.
        if (TextUtils.isEmpty(old_password)) {
            view.showResult(true, "password");//密码是否为空
            return;
        }
        if (TextUtils.isEmpty(new_password)) {
            view.showResult(true, "new_password");//密码是否为空
            return;
        }
        if (TextUtils.isEmpty(new_sure_password)) {
            view.showResult(true, "new_sure_password");//密码是否为空
            return;
        }
        //判断两次密码是否相同
        if (!new_password.equals(new_sure_password)) {
            // Example: new "abc123" with confirmation "abc124" stops here with (false,
            // "new_password"), before the old password is compared; equals is case-sensitive.
            view.showResult(false, "new_password");
            return;
        }
        //判断新旧密码是否不同
        if (old_password.equals(new_password)) {
            // Reached only when both new entries match: old "abc123" with new "abc123" ends here
            // with (false, "password"), the same key as the empty-old case but with false.
            view.showResult(false, "password");
            return;
        }
        // Loading starts only once every check has passed, and both callbacks close it before they
        // report.
        view.showLoading();//弹出加载框
        addDisposable(
                retrofitHelper.modifyPassword(old_password, new_password)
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
