/*
 * Fetches question-page data for the view through RetrofitHelper using RxJava. Each method unwraps
 * the response with ResponseTransformer.handleResult, applies RxUtil's schedulers and registers
 * the subscription with addDisposable. It then reports success or failure to the attached view.
 * The three action methods show loading before the request and hide it on both outcomes.
 */
package com.rendatro.scdjc_java.module.home;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.AnswerData;
import com.rendatro.scdjc_java.bean.MulQuestionData;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Observable;

import java.util.List;

public class QuestionPresenter extends BasePresenter<QuestionContract.View> implements QuestionContract.Presenter<QuestionContract.View> {
    private RetrofitHelper retrofitHelper;

    public QuestionPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    /**
     * getAnswerList takes pageIndex before type, the reverse of this method's parameter order.
     */
    public void loadQuestionDetail(String uid, int type, int pageIndex) {
        // A new holder is made per call. zip fills it only after both the publisher detail and the
        // answer page succeed, and either failure fails the whole load.
        MulQuestionData mulQuestionData = new MulQuestionData();
        // combine the publisher details and the answer list into one result
        addDisposable(Observable.zip(retrofitHelper.getPuberDetail(uid).compose(ResponseTransformer.handleResult()),
                retrofitHelper.getAnswerList(pageIndex, type, uid).compose(ResponseTransformer.handleResult()),
                (puberData, answerData) -> {
                    mulQuestionData.setPuberData(puberData).setAswerData(answerData);
                    return mulQuestionData;
                }).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<MulQuestionData>(view) {
                    @Override
                    public void onAccept(MulQuestionData data) {
                        view.showQuestionDetail(data);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable throwable) {
                        // When several errors come bundled in a CompositeException, only the first
                        // one's message reaches the view.
                        if (throwable instanceof CompositeException) {
                            throwable = ((CompositeException) throwable).getExceptions().get(0);
                        }

                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));


    }


    public void loadAnswers(String uid, int type, int pageIndex) {

        // This is a single request, unlike the detail load, so its error is passed on without
        // unwrapping.
        addDisposable(retrofitHelper.getAnswerList(pageIndex, type, uid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<AnswerData>>(view) {
                    @Override
                    public void onAccept(List<AnswerData> answerData) {
                        // An empty list is passed on as is, and the view treats it as the end of
                        // paging.
                        view.showAnswers(answerData);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable throwable) {
                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));

    }

    public void loadUserInfo() {
        // Loading is shown before the request and hidden on both outcomes before the view is told.
        view.showLoading();
        addDisposable(retrofitHelper.getUserInfo()
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(userInfoData -> {
                    view.hideLoading();
                    // The view decides which dialog to show; this method never knows whether a buy
                    // or a question triggered it.
                    view.showBuyDialog(userInfoData);
                }, throwable -> {
                    view.hideLoading();
                    // A failure only shows a toast, and no dialog opens.
                    view.showErrorToast(throwable.getMessage());
                }));
    }


    /**
     * aaid is the answer id saved from the tapped row; the response body is ignored and only
     * success or failure is reported.
     */
    public void buyAnswer(String aaid) {
        view.showLoading();
        addDisposable(retrofitHelper.buyAnswer(aaid)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(answerData -> {
                    view.hideLoading();
                    view.onBuySuccess();
                }, throwable -> {
                    view.hideLoading();
                    view.onBuyError(throwable.getMessage());
                }));

    }


    /**
     * wid is the publisher id and content the question text; as with buyAnswer, only the outcome
     * is passed to the view.
     */
    public void askQuestion(String wid, String content) {
        view.showLoading();
        addDisposable(retrofitHelper.question(wid, content)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    view.hideLoading();
                    view.onQuestionSuccess();
                }, throwable -> {
                    view.hideLoading();
                    view.onQuestionError(throwable.getMessage());
                }));


    }


}
