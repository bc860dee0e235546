package com.rendatro.scdjc_java.phone;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Phone screen contract; the view shows messages and errors and resets its countdown on request.
 */
public interface PhoneContract {
    interface Presenter extends MvpContract.Presenter {
    }

    interface View2 extends MvpContract.View2 {
        void showMessage2(String sendMsg);

        void showError(String err);

        void hideLoading();

        void resetCountdown();
    }
}
