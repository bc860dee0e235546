/*
 * The presenter's single method is register, taking a phone, password and code; results reach the
 * view through loading, error, per-field result and success callbacks.
 */
package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Reset-password contract; same callbacks as RegisterContract, including the result-and-field
 * pair.
 */
public interface ResetPasswordContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void register(String phone, String password, String code);
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showError(String errMsg);

        void showResult(Boolean result, String field);

        void hideLoading();

        void showSuccess();
    }
}
