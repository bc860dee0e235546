/*
 * The presenter sends a reset code to a phone, then resets the password using phone, password and
 * that code; onCodeSent is the view's signal that the first step finished.
 */
package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Bind screen contract; RegisterContract's callbacks plus onCodeSent.
 */
public interface BindContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void resetPassword(String phone, String password, String code);

        void sendResetCode(String phone);
    }

    interface View extends MvpContract.View {
        void showLoading();

        void onCodeSent();

        void showError(String errMsg);

        void showResult(Boolean result, String field);

        void hideLoading();

        void showSuccess();
    }
}
