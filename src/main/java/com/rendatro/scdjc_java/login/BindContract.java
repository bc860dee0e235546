package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Bind screen contract; RegisterContract's callbacks plus showBindPage.
 */
public interface BindContract {
    interface Presenter extends MvpContract.Presenter {
    }

    interface View2 extends MvpContract.View2 {
        void onStart();

        void showBindPage();

        void showError(String errMsg);

        void showResult(Boolean result, String token);

        void hideLoading3();

        void hideLoading();
    }
}
