package com.rendatro.scdjc_java.mvp.contract.main;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.VersionData;

/**
 * Callbacks the main screen exposes to its presenter. MainPresenter declares nothing beyond
 * MvpContract.Presenter, so every method of this contract is on the view side.
 */
public interface MainContract {
    interface MainView extends MvpContract.View {

        void showLogin(LoginData data);

        void saveLogin(LoginData data);

        void showTitle(String title);

        void showSubtitle(String subtitle);

        void showAvatar(String url);

        void showVersion(VersionData versionData);

        void showMessage(String message);

        void showLoading();

        void hideProgress();

        void hideLoading();

        void showError(String error);

        void showBadge(int unreadCount);
    }

    interface MainPresenter<T> extends MvpContract.Presenter<T> {

    }
}
