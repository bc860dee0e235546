/*
 * Loads one page of fee history for a given type and gives the resulting FeeData list to showFees.
 * A failure sends its message and ExceptionHandle.errCode to showError. Both outcomes arrive
 * through BaseRefreshConsumer callbacks wrapping the view.
 */
package com.rendatro.scdjc_java.presenter2;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.FeeData;
import com.rendatro.scdjc_java.mine.FeeContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class FeePresenter extends BasePresenter<FeeContract.View> implements FeeContract.Presenter<FeeContract.View> {

    private RetrofitHelper retrofitHelper;

    public FeePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadFeeHistory(int type, int page)
    {
        // The helper takes page first and type second, the reverse of this method's parameter
        // order. For example, loadFeeHistory(3, 1) requests page 1 with type 3.
        addDisposable(retrofitHelper.getFeeHistory(page,type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<FeeData>>(view) {
                    @Override
                    public void onAccept(List<FeeData> data) {
                        FeePresenter.this.view.showFees(data);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        FeePresenter.this.view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
