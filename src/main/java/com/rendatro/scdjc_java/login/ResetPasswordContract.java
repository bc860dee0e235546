package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Reset-password contract; same callbacks as RegisterContract, including the result-and-token
 * pair.
 */
public interface ResetPasswordContract {
    interface Presenter extends MvpContract.Presenter {
    }

    interface View2 extends MvpContract.View2 {
        void onStart();

        void showError(String errMsg);

        void showResult(Boolean result, String token);

        void hideLoading3();

        void hideLoading();
    }
}
