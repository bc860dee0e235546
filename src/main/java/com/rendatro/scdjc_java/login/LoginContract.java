package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;

/**
 * Login screen contract; showResult pairs a boxed, possibly null, Boolean result with a token.
 */
public interface LoginContract {
    interface Presenter extends MvpContract.Presenter {

    }

    interface View2 extends MvpContract.View2 {
        void onStart();

        void showError(String errMsg);

        void showResult(Boolean result, String token);

        void showLogin(LoginData loginDto);

        void hideLoading3();
    }
}
