/*
 * Requests one page of blog entries for a user through RetrofitHelper and passes either the list
 * or the error message to the BlogContract view. The request is unwrapped by
 * ResponseTransformer.handleResult and switched to the proper threads by RxUtil.rxSchedulerHelper.
 * Its subscription is handed to addDisposable. The success and error handlers are each a
 * BaseRefreshConsumer built on the view, and each one's onAccept casts the incoming Object and
 * forwards it to a local helper.
 */
package com.rendatro.scdjc_java.presenter;

import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.home.BlogContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.List;

public class BlogListPresenter extends BasePresenter<BlogContract.View> implements BlogContract.Presenter<BlogContract.View>{

    private RetrofitHelper retrofitHelper;

    public BlogListPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    public void loadBlogList(String userId, int pageIndex) {
        addDisposable(retrofitHelper.getPuberBlogList(userId, pageIndex)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer(view){
                    @Override
                    public void onAccept(Object o) {
                        // The value arrives as a plain Object, so it is cast to a raw List and
                        // passed on as List<BlogData>; no element types are checked here.
                        onSuccess((List) o);
                    }

                    public void onSuccess(List<BlogData> blogList) {
                        view.showBlogs(blogList);
                    }
                }, new BaseRefreshConsumer(view){
                    @Override
                    public void onAccept(Object o) {
                        onError((Throwable) o);
                    }

                    public void onError(Throwable throwable) {
                        // The code comes from a static field on ExceptionHandle, not from this
                        // throwable, so it carries whatever value that field holds when the error
                        // is reported.
                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
