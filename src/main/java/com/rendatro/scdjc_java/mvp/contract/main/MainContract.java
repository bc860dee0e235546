/*
 * Declares the callbacks a main screen's view must accept: login data to show or save, version
 * info, download progress, completion and failure, avatar and name update errors, general messages
 * and errors, and a loading indicator. Its presenter type adds nothing to the base presenter.
 */
package com.rendatro.scdjc_java.mvp.contract.main;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.VersionData;

public interface MainContract {
    interface MainView extends MvpContract.View {

        void showLogin(LoginData data);

        void saveLogin(LoginData data);

        void onDownloadFailed(String error);

        void showAvatarUpdateError(String message);

        void showNameUpdateError(String message);

        void showVersion(VersionData versionData);

        void showMessage(String message);

        void showLoading();

        void onDownloadFinished();

        void hideLoading();

        void showError(String error);

        void showDownloadProgress(int percent);
    }

    interface MainPresenter<T> extends MvpContract.Presenter<T> {

    }
}
