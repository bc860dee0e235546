/*
 * Loads pages of strategy lists for one of four list kinds chosen by a type string and reports
 * them through showStrategyList, with failures sent to showError together with
 * ExceptionHandle.errCode. loadUserInfo and buyStrategy are single requests framed by the loading
 * dialog. Every subscription is handed to addDisposable.
 */
package com.rendatro.scdjc_java.strategy.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.mvp.contract.strategy.StrategyContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.Observable;

import java.util.List;

public class StrategyListPresenter extends BasePresenter<StrategyContract.StrategyView> implements StrategyContract.StrategyPresenter<StrategyContract.StrategyView> {

    private RetrofitHelper retrofitHelper;

    public StrategyListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Maps the type key to its endpoint, each passed through handleResult and the scheduler
     * helper; puberId is used only for strategy_puber. An unknown key yields null, and a null type
     * throws NullPointerException from the string switch.
     */
    private Observable<List<StrategyData>> getStrategyList(String type, int page, String puberId) {
        Observable<List<StrategyData>> observable = null;
        switch (type) {
            case "strategy_all":
                observable = retrofitHelper.getAllStrategyList(page).
                        compose(ResponseTransformer.handleResult()).
                        compose(RxUtil.rxSchedulerHelper());
                break;
            case "strategy_select":
                observable = retrofitHelper.getHomeStrategyList(page).
                        compose(ResponseTransformer.handleResult()).
                        compose(RxUtil.rxSchedulerHelper());
                break;
            case "strategy_puber":
                observable = retrofitHelper.getPuberStrategyList(page, puberId).
                        compose(ResponseTransformer.handleResult()).
                        compose(RxUtil.rxSchedulerHelper());
                break;
            case "strategy_buy":
                observable = retrofitHelper.getBuyStrategyList(page).
                        compose(ResponseTransformer.handleResult()).
                        compose(RxUtil.rxSchedulerHelper());
                break;
            default:
                break;
        }
        return observable;
    }

    public void loadStrategyList(String type, int page, String puberId) {
        Observable<List<StrategyData>> observable = getStrategyList(type, page, puberId);
        // A null observable means an unrecognised type: no request is made and the view gets
        // neither data nor an error.
        if (observable != null) {
            addDisposable(observable.subscribe(new BaseRefreshConsumer(view) {
                @Override
                public void onAccept(Object o) {
                    // The cast restores the List<StrategyData> type lost by the Object-based
                    // consumer.
                    showStrategyList((List<StrategyData>) o);
                }

                public void showStrategyList(List<StrategyData> list) {
                    StrategyListPresenter.this.view.showStrategyList(list);
                }

            }, new BaseRefreshConsumer(view) {
                @Override
                public void onAccept(Object o) {
                    showError((Throwable) o);
                }

                public void showError(Throwable throwable) {
                    // The code is the static ExceptionHandle.errCode at the time of failure, which
                    // a BaseRefreshActivity view uses to pick the no-network or generic error
                    // view.
                    StrategyListPresenter.this.view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                }
            }));
        }
    }

    /**
     * hideLoading is called on both success and failure before the result is reported.
     */
    public void loadUserInfo() {
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo().
                compose(ResponseTransformer.handleResult()).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(login -> {
                    view.hideLoading();
                    view.showLogin(login);
                }, e -> {
                    view.hideLoading();
                    // A failure only surfaces its message through showMessage; the list's error
                    // state is left alone.
                    view.showMessage(e.getMessage());
                }));
    }

    /**
     * On failure, the message goes to showError(String) instead of the list error path.
     */
    public void buyStrategy(String strategyId) {
        view.showLoading();
        addDisposable(retrofitHelper.buyStrategy(strategyId).
                compose(ResponseTransformer.handleResult()).
                compose(RxUtil.rxSchedulerHelper()).
                subscribe(strategy -> {
                    view.hideLoading();
                    // On success the strategy from the response goes to showStrategy.
                    view.showStrategy(strategy);
                }, e -> {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }));
    }
}
