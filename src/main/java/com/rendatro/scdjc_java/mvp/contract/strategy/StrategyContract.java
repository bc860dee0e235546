/*
 * Declares what a strategy list screen's view must handle: a list of strategies, one strategy,
 * login data, messages, errors and loading state. Its presenter type adds nothing to the base
 * presenter.
 */
package com.rendatro.scdjc_java.mvp.contract.strategy;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.StrategyData;

import java.util.List;

public interface StrategyContract {
    interface StrategyView extends MvpContract.View {

        void showMessage(String message);

        void showLoading();

        void hideLoading();

        void showStrategyList(List<StrategyData> dataList);

        void showStrategy(StrategyData data);

        void showLogin(LoginData loginData);

        void showError(String error);

    }

    interface StrategyPresenter<T> extends MvpContract.Presenter<T> {

    }
}
