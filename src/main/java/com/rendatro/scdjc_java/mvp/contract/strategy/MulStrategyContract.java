/*
 * Declares what a strategy detail screen's view must handle: messages, errors, loading state,
 * login data, and a single strategy. Detail lists arrive either as a whole list through one
 * callback or as a further batch through a separate one. Its presenter type adds nothing to the
 * base presenter.
 */
package com.rendatro.scdjc_java.mvp.contract.strategy;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.MulStrategyDetail;
import com.rendatro.scdjc_java.bean.StrategyData;

import java.util.List;

public interface MulStrategyContract {

    interface MulStrategyView extends MvpContract.View {

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        void showDetailList(List<MulStrategyDetail> dataList);

        void appendDetailList(List<MulStrategyDetail> dataList);

        void showStrategy(StrategyData data);

        void showLogin(LoginData loginData);

        void showError(String error);

    }

    interface MulStrategyPresenter<T> extends MvpContract.Presenter<T> {

    }

}
