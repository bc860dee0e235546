/*
 * Loads system messages for one id onto a NewsContract.View. loadSystemNews takes the helper's
 * getSystemNews stream and applies the shared result and scheduler transformers. Its two
 * BaseRefreshConsumer callbacks, built on the inherited view, send the list to showSystemNews or
 * report the error. The Disposable from subscribe goes to addDisposable.
 */
package com.rendatro.scdjc_java.message.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.SystemNewsData;
import com.rendatro.scdjc_java.comment.NewsContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class SystemNewsPresenter extends BasePresenter<NewsContract.View> implements NewsContract.Presenter<NewsContract.View> {
    /**
     * Supplied once through the constructor and reused for each loadSystemNews call.
     */
    private RetrofitHelper retrofitHelper;

    public SystemNewsPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadSystemNews(int id) {
        // Each call opens a separate subscription; earlier ones are not cancelled here.
        addDisposable(
                retrofitHelper.getSystemNews(id)
                        .compose(ResponseTransformer.handleResult())
                        .compose(RxUtil.rxSchedulerHelper()) //线程调度
                        .subscribe(new BaseRefreshConsumer<List<SystemNewsData>>(view) {
                                @Override
                                public void onAccept(List<SystemNewsData> news) {
                                    view.showSystemNews(news);//显示系统消息
                                }
                            }, new BaseRefreshConsumer<Throwable>(view) {
                            @Override
                            public void onAccept(Throwable e) {
                                // The error code is read from the static ExceptionHandle.errCode
                                // at callback time rather than derived from e.
                                view.showError(e.getMessage(), ExceptionHandle.errCode);
                            }
                        })
        );
    }
}
