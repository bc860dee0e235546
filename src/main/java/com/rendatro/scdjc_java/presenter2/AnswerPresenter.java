/*
 * Pages through answers, fetches the user's info and buys an answer by id, sending each request's
 * result or error message to a view method chosen per call. Answer paging reports through
 * BaseRefreshConsumer callbacks and makes no showLoading call itself. loadUserInfo and buyAnswer
 * call showLoading before the request and hideLoading in both result branches. The paging request
 * reads the type and keyword fields, which keep their starting values because nothing in the class
 * reassigns them.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.mine.MyCenterContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class AnswerPresenter extends BasePresenter<MyCenterContract.View>
        implements MyCenterContract.Presenter<MyCenterContract.View> {

    private RetrofitHelper retrofitHelper;

    /**
     * Sent as the type argument of every answer-list request. The 1 here differs from
     * AnswerListPresenter, which sends 2.
     */
    private int type = 1;
    private String keyword = "";

    public AnswerPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadAnswers(int page) {
        addDisposable(retrofitHelper.getAnswerList(page, type, keyword)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<AnswerData>>(view) {
                    @Override
                    public void onAccept(List<AnswerData> data) {
                        AnswerPresenter.this.view.showAnswers(data);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        // The second showError argument is the static ExceptionHandle.errCode as
                        // it stands when the failure is delivered.
                        AnswerPresenter.this.view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

    @Override
    public void loadUserInfo()
    {
        // hideLoading runs on both success and failure, so every showLoading here is followed by a
        // hideLoading whatever the outcome.
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    view.hideLoading();
                    view.showLogin(model);
                },error ->{
                    view.hideLoading();
                    // Unlike loadAnswers, this failure path passes only the message, with no error
                    // code.
                    view.showError(error.getMessage());
                }));
    }

    @Override
    public void buyAnswer(String id)
    {
        // A successful purchase only calls onAnswerBought, and the returned model is ignored. A
        // failure goes to showWarning with its message.
        view.showLoading();
        addDisposable(retrofitHelper.buyAnswer(id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(model ->{
                    view.hideLoading();
                    view.onAnswerBought();
                },error ->{
                    view.hideLoading();
                    view.showWarning(error.getMessage());
                }));
    }
}
