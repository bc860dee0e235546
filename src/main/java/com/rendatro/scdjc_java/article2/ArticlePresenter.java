/*
 * Loads an article and its comments through RetrofitHelper and gives the view one flat list of
 * MulArticleData rows, each tagged as content or comment. Each request passes through
 * ResponseTransformer.handleResult and RxUtil.rxSchedulerHelper, and its subscription is
 * registered with addDisposable. A failed request goes to showError instead of the success
 * callback. Collecting an article is a separate one-shot call that reports either success or the
 * error message.
 */
package com.rendatro.scdjc_java.article2;

import com.annimon.stream.Stream;
import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.MulArticleData;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章讨论
 */
public class ArticlePresenter extends BasePresenter<ArticleContract.ContractView>
        implements ArticleContract.Presenter<ArticleContract.ContractView> {

    /**
     * Source of every network call in this presenter; set once by the constructor.
     */
    private RetrofitHelper retrofitHelper;

    public ArticlePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 加载文章详情与评论
     */
    public void loadArticleDetail(String id, String sort, int start) {
        // Built fresh on each call and filled across both stages, so the article row comes first
        // and the comment rows follow in the order the server returned them.
        List<MulArticleData> mulArticleDatas = new ArrayList<>();
        addDisposable(retrofitHelper
                .getArticleDetail(id)
                .compose(ResponseTransformer.handleResult())
                .flatMap(data -> {
                    mulArticleDatas.add(new MulArticleData().setItemType(MulArticleData.TYPE_CONTENT).setArticleData(data));
                    return retrofitHelper.getCommentList(id, sort, start);
                })
                .compose(ResponseTransformer.handleResult())
                .map(commentDatas -> {
                    // Each comment becomes one TYPE_COMMENT row, so 3 comments give the view 4
                    // items with the article at index 0; an empty comment list leaves only the
                    // article row.
                    Stream.of(commentDatas).forEach(commentData -> {
                        mulArticleDatas.add(new MulArticleData().setItemType(MulArticleData.TYPE_COMMENT).setCommentData(commentData));
                    });
                    return mulArticleDatas;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<MulArticleData>>(view) {
                    @Override
                    public void onAccept(List<MulArticleData> items) {
                        view.showArticleDetail(items);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        // The message is sent together with ExceptionHandle.errCode, which is read
                        // at the moment the error arrives.
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

    /**
     * 获取评论
     */
    public void loadComments(String id, String sort, int start) {
        // Holds only comment rows, so an empty response reaches showComments as an empty list.
        List<MulArticleData> mulArticleDatas = new ArrayList<>();
        addDisposable(retrofitHelper
                .getCommentList(id, sort, start)
                .compose(ResponseTransformer.handleResult())
                .map(commentDatas -> {
                    Stream.of(commentDatas).forEach(commentData -> {
                        mulArticleDatas.add(new MulArticleData().setItemType(MulArticleData.TYPE_COMMENT).setCommentData(commentData));
                    });
                    return mulArticleDatas;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer<List<MulArticleData>>(view) {
                    @Override
                    public void onAccept(List<MulArticleData> items) {
                        view.showComments(items);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

    /**
     * 收藏
     */
    public void collectArticle(String id, final String type) {
        // The returned result is ignored and only success is signalled; unlike the other loads,
        // the error path calls the one-argument showError with just the message.
        addDisposable(retrofitHelper
                .collect(id, type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(result -> {
                    view.showCollectSuccess();
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
