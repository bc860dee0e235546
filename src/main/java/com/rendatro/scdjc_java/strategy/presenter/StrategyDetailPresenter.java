/*
 * Builds a strategy's detail screen as one list of MulStrategyDetail items. loadStrategyDetail
 * fetches the strategy and then one comment page and hands the whole list to showDetailList, while
 * loadComments fetches later comment pages for appendDetailList. Load failures go to showError
 * with a code; loadUserInfo and buyStrategy frame a single request with showLoading and
 * hideLoading. Every subscription is handed to addDisposable.
 */
package com.rendatro.scdjc_java.strategy.presenter;

import com.annimon.stream.Stream;
import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.MulStrategyDetail;
import com.rendatro.scdjc_java.mvp.contract.strategy.MulStrategyContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class StrategyDetailPresenter extends BasePresenter<MulStrategyContract.MulStrategyView> implements MulStrategyContract.MulStrategyPresenter<MulStrategyContract.MulStrategyView> {

    private RetrofitHelper retrofitHelper;

    public StrategyDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadStrategyDetail(String strategyId, String type, int page) {
        // A new list per call, filled inside the stream, so the content item comes first and
        // comments follow in the order returned.
        List<MulStrategyDetail> items = new ArrayList<>();
        addDisposable(retrofitHelper.getStrategyDetail(strategyId).
                compose(ResponseTransformer.handleResult()).
                flatMap(strategyData -> {
                    items.add(new MulStrategyDetail().setItemType(MulStrategyDetail.TYPE_CONTENT).setStrategyData(strategyData));
                    // The comment request starts only after the detail succeeds; if it then fails,
                    // the content item is dropped and the whole load reports an error. With page 1
                    // the result is the content item plus the first comment page.
                    return retrofitHelper.getCommentList(strategyId, type, page);
                }).compose(ResponseTransformer.handleResult()).
                map(commentDataList -> {
                    // Each comment becomes a TYPE_COMMENT item; an empty page leaves just the
                    // content item.
                    Stream.of(commentDataList).
                            forEach(commentData -> {
                                items.add(new MulStrategyDetail().setItemType(MulStrategyDetail.TYPE_COMMENT).setCommentData(commentData));
                            });
                    return items;
                }).compose(RxUtil.rxSchedulerHelper()).subscribe(new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        // The consumer takes Object, so the list is cast back; it holds only the
                        // MulStrategyDetail items built above.
                        showDetailItems((List<MulStrategyDetail>) o);
                    }

                    public void showDetailItems(List<MulStrategyDetail> items) {
                        StrategyDetailPresenter.this.view.showDetailList(items);
                    }
                }, new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        showError((Throwable) o);
                    }

                    public void showError(Throwable e) {
                        // The code is read from the static ExceptionHandle.errCode as it stands
                        // when the error arrives, not from the throwable.
                        StrategyDetailPresenter.this.view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                })
        );
    }

    public void loadComments(String strategyId, String type, int page) {
        // Unlike loadStrategyDetail, no content item is added, so the list holds only TYPE_COMMENT
        // items to append after the rows already shown.
        List<MulStrategyDetail> items = new ArrayList<>();
        addDisposable(retrofitHelper.getCommentList(strategyId, type, page).
                compose(ResponseTransformer.handleResult()).
                map(commentDataList -> {
                    Stream.of(commentDataList).
                            forEach(commentData -> items.add(new MulStrategyDetail().setItemType(MulStrategyDetail.TYPE_COMMENT).
                                    setCommentData(commentData)));
                    return items;
                }).compose(RxUtil.rxSchedulerHelper()).subscribe(new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        appendDetailItems((List<MulStrategyDetail>) o);
                    }

                    public void appendDetailItems(List<MulStrategyDetail> list) {
                        StrategyDetailPresenter.this.view.appendDetailList(list);
                    }
                }, new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        showError((Throwable) o);
                    }

                    public void showError(Throwable e) {
                        StrategyDetailPresenter.this.view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                })
        );
    }

    public void loadUserInfo() {
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo().compose(ResponseTransformer.handleResult()).
                compose(RxUtil.rxSchedulerHelper()).subscribe(login -> {
                    view.hideLoading();
                    view.showLogin(login);
                }, e -> {
                    // A failure only shows its message; no error state or code is reported.
                    view.hideLoading();
                    view.showMessage(e.getMessage());
                }));
    }

    /**
     * A failed purchase is reported through showError(String), not showError(String, int), so it
     * takes a different path in the view from a load failure.
     */
    public void buyStrategy(String strategyId) {
        view.showLoading();
        addDisposable(retrofitHelper.buyStrategy(strategyId).compose(ResponseTransformer.handleResult()).
                compose(RxUtil.rxSchedulerHelper()).subscribe(strategyData -> {
                    view.hideLoading();
                    // The view receives the strategy data returned by the purchase request.
                    view.showStrategy(strategyData);
                }, e -> {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }));
    }
}
