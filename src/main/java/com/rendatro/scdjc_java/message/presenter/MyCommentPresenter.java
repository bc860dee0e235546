/*
 * Fetches the comment list for one id and hands it to a CommentContract.View. loadMyComments
 * builds one Rx chain from the helper's getMyComment call and passes it through the shared result
 * and scheduler transformers. It then subscribes with two BaseRefreshConsumer callbacks that are
 * built on the inherited view field. The Disposable returned by subscribe is handed to
 * addDisposable from BasePresenter.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.comment.CommentContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

/**
 * Loads comments through getMyComment; it never calls showLoading, so there is no loading dialog
 * to close.
 */
public class MyCommentPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter<CommentContract.View> {
    /**
     * Set once by the constructor; every loadMyComments call starts a new request through this
     * helper.
     */
    private RetrofitHelper retrofitHelper;

    public MyCommentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadMyComments(int id) {
        // Each call subscribes anew, so two calls in a row run two requests, and each one that
        // succeeds calls showComments with its own list.
        addDisposable(
                retrofitHelper.getMyComment(id)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxUtil.rxSchedulerHelper()) //线程调度
                        .subscribe(new BaseRefreshConsumer<List<CommentData>>(view) {
                            @Override
                            public void onAccept(List<CommentData> comments) {
                                view.showComments(comments);//显示评论
                            }
                        }, new BaseRefreshConsumer<Throwable>(view) {
                            @Override
                            public void onAccept(Throwable e) {
                                // The error code is the static ExceptionHandle.errCode as read
                                // when this callback runs, not a value taken from e.
                                view.showError(e.getMessage(), ExceptionHandle.errCode);
                            }
                        })
        );
    }
}
