package com.rendatro.scdjc_java.phone;

import com.rendatro.scdjc_java.base.MvpContract;

import okhttp3.RequestBody;

/**
 * Phone screen contract; the view shows messages and errors and moves on once the info is submitted.
 */
public interface PhoneContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void submitInfo(RequestBody info);
    }

    interface View extends MvpContract.View {
        void showLoadingWithMessage(String message);

        void showError(String err);

        void hideLoading();

        void onInfoSubmitted();
    }
}
