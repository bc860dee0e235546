package com.rendatro.scdjc_java.login;

import com.rendatro.scdjc_java.base.MvpContract;

/**
 * Register screen contract; showResult reports the outcome together with a field name.
 */
public interface RegisterContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void modifyPassword(String old_password, String new_password, String new_sure_password);
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showError(String errMsg);

        void showResult(Boolean result, String field);

        void hideLoading();

        void showSuccess();
    }
}
