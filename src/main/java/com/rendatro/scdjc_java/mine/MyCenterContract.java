package com.rendatro.scdjc_java.mine;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.LoginData;

import java.util.List;

/**
 * My-center screen contract; one view takes login data, an answer list, a bought answer,
 * warnings and errors.
 */
public interface MyCenterContract {
    interface Presenter<T> extends MvpContract.Presenter<T>
    {
        void loadAnswers(int page);

        void loadUserInfo();

        void buyAnswer(String id);
    }

    interface View extends MvpContract.View {
        void showLoading();

        void showWarning(String err);

        void showError(String err);

        void showLogin(LoginData loginDto);

        void showAnswers(List<AnswerData> items);

        void onAnswerBought();

        void hideLoading();
    }
}
