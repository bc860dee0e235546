/*
 * Loads one page of the user's past subscriptions for the given start value and hands it to
 * SubscribeContract.View. The request passes through ResponseTransformer.handleResult and
 * RxUtil.rxSchedulerHelper, and its subscription goes to addDisposable. On failure the view gets
 * the message and ExceptionHandle.errCode through showError.
 */
package com.rendatro.scdjc_java.subscribe;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.SubscribeData;
import com.rendatro.scdjc_java.mine.subscribe.SubscribeContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

/*
 * 订阅记录Presenter
 */
public class HistorySubscribePresenter extends BasePresenter<SubscribeContract.View>
        implements SubscribeContract.Presenter<SubscribeContract.View> {

    private RetrofitHelper retrofitHelper;

    public HistorySubscribePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     *  获取历史订阅
     * @param start 开始
     */
    public void loadHistorySubscribe(int start) {
        addDisposable(retrofitHelper
                .getHistorySubscribe(start)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<SubscribeData>>(view) {
                    @Override
                    public void onAccept(List<SubscribeData> subscribes) {
                       // The page is shown as received, with no merging or filtering.
                       view.showSubscribes(subscribes);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
