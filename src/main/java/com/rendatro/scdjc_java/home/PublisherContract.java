package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.PuberData;

/**
 * Publisher screen contract; warnings and errors use separate callbacks, as do the two loading
 * indicators.
 */
public interface PublisherContract {
    interface Presenter extends MvpContract.Presenter{
    }

    interface View2 extends MvpContract.View2 {
        void onStart();

        void showWarning(String err);

        void showError(String err);

        void showLogin(LoginData loginDto);

        void showPublisher(PuberData puberDto);

        void hideLoading3();

        void hideLoading();
    }
}
