/*
 * Loads a feed item with its comments and hands the result to a detail view. loadFeedDetail
 * fetches the item first, then chains a comment page request, and builds one list with a head
 * entry followed by comment entries. loadComments fetches only a comment page and sends it to
 * showMoreDetails. Each subscription is registered with addDisposable, and both load paths send
 * failures to showError along with ExceptionHandle.errCode.
 */
package com.rendatro.scdjc_java.mvp.presenter.feed;

import com.annimon.stream.Stream;
import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.MulFeedDetail;
import com.rendatro.scdjc_java.feed.DetailContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class FeedDetailPresenter extends BasePresenter<DetailContract.View> implements DetailContract.Presenter<DetailContract.View> {

    /**
     * Source of the feed, comment and collect requests; set once in the constructor.
     */
    private RetrofitHelper retrofitHelper;

    public FeedDetailPresenter(RetrofitHelper retrofitHelper){
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadFeedDetail(String id, String acronym, int page) {
        // A new list is made on each call. The flatMap step and then the map step both write into
        // it, so the head entry always comes before any comment entry.
        List<MulFeedDetail> dataSource = new ArrayList<>();
        addDisposable(
                retrofitHelper.getFeedDetail(id)
                        .compose(ResponseTransformer.handleResult())
                        .flatMap(data -> {
                            dataSource.add(new MulFeedDetail().setItemType(MulFeedDetail.TYPE_HEAD).setFeedData(data));
                            // The comment request starts only after the feed item arrives and is
                            // unwrapped, so if the item request fails, no comment request is made.
                            return retrofitHelper.getCommentList(id, acronym, page);
                        })
                        .compose(ResponseTransformer.handleResult())
                        .map(commentDataList -> {
                            // Each comment becomes one entry. For example, a page of three
                            // comments gives a list of four: the head plus three comments.
                            Stream.of(commentDataList).forEach(comment -> {
                                dataSource.add(new MulFeedDetail().setItemType(MulFeedDetail.TYPE_COMMENT).setCommentData(comment));
                            });
                            return dataSource;
                        })
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new BaseRefreshConsumer<List<MulFeedDetail>>(view) {
                            @Override
                            public void onAccept(List<MulFeedDetail> dataSource) {
                                FeedDetailPresenter.this.view.showDetails(dataSource);
                            }
                        }, new BaseRefreshConsumer<Throwable>(view) {
                            @Override
                            public void onAccept(Throwable throwable){
                                // errCode is read from the static field on ExceptionHandle when
                                // the error arrives. It is not taken from this throwable.
                                FeedDetailPresenter.this.view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                            }
                        }));
    }

    /**
     * Fetches one comment page with no head entry. The list goes to showMoreDetails instead of
     * showDetails, and failures take the same errCode path as loadFeedDetail.
     */
    @Override
    public void loadComments(String feedId, String acronym, int page) {
        List<MulFeedDetail> dataSource = new ArrayList<>();
        addDisposable(
                retrofitHelper.getCommentList(feedId, acronym, page)
                        .compose(ResponseTransformer.handleResult())
                        .map(commentDataList -> {
                            Stream.of(commentDataList).forEach(comment -> {
                                dataSource.add(new MulFeedDetail().setItemType(MulFeedDetail.TYPE_COMMENT).setCommentData(comment));
                            });
                            return dataSource;
                        })
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new BaseRefreshConsumer<List<MulFeedDetail>>(view) {
                            @Override
                            public void onAccept(List<MulFeedDetail> dataSource) {
                                FeedDetailPresenter.this.view.showMoreDetails(dataSource);
                            }
                        }, new BaseRefreshConsumer<Throwable>(view) {
                            @Override
                            public void onAccept(Throwable throwable){
                                FeedDetailPresenter.this.view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                            }
                        }));
    }

    /**
     * Unlike the two load methods, this uses plain lambdas and calls the one-argument showError,
     * with no error code.
     */
    @Override
    public void collectFeed(String feedId, String acronym) {
        addDisposable(retrofitHelper.collect(feedId, acronym)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(s -> {
                    // Success only calls onFeedCollected. Failure passes the error message, which
                    // may be null, to showError.
                    view.onFeedCollected();
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
