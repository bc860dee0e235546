/*
 * Loads one page of answer data and passes the list to the view's showAnswers. A failure sends its
 * message plus ExceptionHandle.errCode to showError. The request always sends type 2 with an empty
 * keyword, and both callbacks are BaseRefreshConsumer subclasses built around the same view.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.mine.AnswerContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class AnswerListPresenter extends BasePresenter<AnswerContract.View> implements AnswerContract.Presenter<AnswerContract.View> {

    private RetrofitHelper retrofitHelper;

    public AnswerListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadAnswerList(int page)
    {
        // Only the page changes from call to call, so every request carries the same type and
        // keyword.
        addDisposable(retrofitHelper.getAnswerList(page,2,"")
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<AnswerData>>(view) {
            @Override
            public void onAccept(List<AnswerData> data) {
                AnswerListPresenter.this.view.showAnswers(data);
            }
        }, new BaseRefreshConsumer<Throwable>(view) {
            @Override
            public void onAccept(Throwable e) {
                // errCode is a static field read at the moment the error is delivered, not a value
                // taken from e.
                AnswerListPresenter.this.view.showError(e.getMessage(), ExceptionHandle.errCode);
            }
        }));
    }
}
