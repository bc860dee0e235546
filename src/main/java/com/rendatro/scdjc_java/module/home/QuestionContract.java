/*
 * Declares the calls between the question screen and its presenter. QuestionActivity implements
 * View and receives results, while Presenter adds nothing beyond the MvpContract base.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MulQuestionData;

import java.util.List;

interface QuestionContract {
    interface View extends MvpContract.View {

        void showQuestionDetail(MulQuestionData data);

        void showAnswers(List<AnswerData> answerData);

        /**
         * This is called with the user's data once it loads, and the view reads the balance from
         * it to build its dialog.
         */
        void showBuyDialog(LoginData user);

        void onBuySuccess();

        void onBuyError(String error);

        void onQuestionSuccess();

        void onQuestionError(String error);

        void showErrorToast(String error);

        void showLoading();

        void hideLoading();
    }

    interface Presenter<T> extends MvpContract.Presenter<T> {

    }


}
