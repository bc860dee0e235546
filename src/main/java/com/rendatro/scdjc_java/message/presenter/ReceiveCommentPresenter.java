/*
 * Fetches the comments received for one id and shows them on a ReplyContract.View.
 * loadReceiveComments chains the helper's getReceiveComment call through the common result and
 * scheduler transformers. It subscribes with two BaseRefreshConsumer callbacks bound to the
 * inherited view, and registers the returned Disposable through addDisposable.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.comment.ReplyContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class ReceiveCommentPresenter extends BasePresenter<ReplyContract.View> implements ReplyContract.Presenter<ReplyContract.View> {
    /**
     * Assigned only in the constructor and used for every request this presenter makes.
     */
    private RetrofitHelper retrofitHelper;

    public ReceiveCommentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadReceiveComments(int id) {
        // No loading dialog is shown or hidden here; results go straight to showReplies, and
        // errors go to showError.
        addDisposable(
                retrofitHelper.getReceiveComment(id)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxUtil.rxSchedulerHelper()) //线程调度
                        .subscribe(new BaseRefreshConsumer<List<CommentData>>(view) {
                            @Override
                            public void onAccept(List<CommentData> comments) {
                                view.showReplies(comments);//显示评论
                            }
                        }, new BaseRefreshConsumer<Throwable>(view) {
                            @Override
                            public void onAccept(Throwable e) {
                                // The code passed along is whatever the static
                                // ExceptionHandle.errCode holds when this runs; e supplies only
                                // the message.
                                view.showError(e.getMessage(), ExceptionHandle.errCode);
                            }
                        })
        );
    }
}
