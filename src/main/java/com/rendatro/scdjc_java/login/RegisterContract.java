package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Register screen contract; showResult reports the outcome together with a token.
 */
public interface RegisterContract {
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
