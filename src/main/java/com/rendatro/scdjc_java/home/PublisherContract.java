package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.PuberData;

/**
 * Publisher screen contract; warnings and errors use separate callbacks, and the loading
 * dialog is shown and hidden through showLoading/hideLoading.
 */
public interface PublisherContract {
    interface Presenter<T> extends MvpContract.Presenter<T>{
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showWarning(String err);

        void showError(String err);

        void showLogin(LoginData loginDto);

        void showPublisher(PuberData puberDto);

        void onSubscribed();

        void hideLoading();
    }
}
