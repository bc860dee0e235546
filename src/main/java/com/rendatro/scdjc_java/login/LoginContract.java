package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;

/**
 * Login screen contract; showResult pairs a boxed, possibly null, Boolean result with a field name.
 */
public interface LoginContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void login(String phone, String password, String code);
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showError(String errMsg);

        void showResult(Boolean result, String field);

        void showLogin(LoginData loginDto);

        void hideLoading();
    }
}
