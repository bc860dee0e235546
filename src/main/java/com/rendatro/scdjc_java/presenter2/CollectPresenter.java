/*
 * Requests one page of CollectData via getCollect and passes the list to showCollects. A failure
 * sends its message with ExceptionHandle.errCode to showError. The same view backs both
 * BaseRefreshConsumer callbacks, and the method itself makes no showLoading or hideLoading call.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.CollectData;
import com.rendatro.scdjc_java.mine.CollectContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class CollectPresenter extends BasePresenter<CollectContract.View> implements CollectContract.Presenter<CollectContract.View> {

    private RetrofitHelper retrofitHelper;

    public CollectPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadCollects(int page) {
        // The page number goes to the helper unchanged. No bounds check happens here, so zero or
        // negative pages reach the request as given.
        addDisposable(retrofitHelper.getCollect(page)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<CollectData>>(view) {
                    @Override
                    public void onAccept(List<CollectData> data) {
                        CollectPresenter.this.view.showCollects(data);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        CollectPresenter.this.view.showError(e.getMessage(),ExceptionHandle.errCode);
                    }
                }));
    }
}
