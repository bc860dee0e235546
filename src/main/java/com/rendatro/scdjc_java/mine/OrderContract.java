/*
 * Order screen contract: the presenter only loads user info, while the view takes login data, an
 * order, separate warning, error, info and success signals, and loading show and hide.
 */
package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.OrderData;

public interface OrderContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void loadUserInfo();
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showWarning(String warning);

        void showLogin(LoginData loginDto);

        void showError(String err);

        void showOrder(OrderData orderDto);

        void showInfo(String info);

        void hideLoading();

        void showSuccess();
    }
}
