/*
 * Pairs a presenter that loads user info and MyUrlData with a view that shows either result or an
 * error string.
 */
package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MyUrlData;

public interface UrlContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void loadMyUrl();

        void loadUserInfo();
    }

    interface View extends MvpContract.View {
        void showLogin(LoginData item);

        void showUrl(MyUrlData item);

        void showError(String err);
    }
}
