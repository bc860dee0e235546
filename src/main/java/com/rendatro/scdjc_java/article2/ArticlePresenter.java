package com.rendatro.scdjc_java.article2;

import com.a.a.f;
import com.rendatro.scdjc_java.base.BasePresenter;
import com.rendatro.scdjc_java.bean.ArticleData;
import com.rendatro.scdjc_java.bean.CommentData;
import com.rendatro.scdjc_java.bean.MulArticleData;
import com.rendatro.scdjc_java.mvp.contract.article.ArticleContract;
import com.rendatro.scdjc_java.net.BaseRefreshConsumer;
import com.rendatro.scdjc_java.net.ResponseTransformer;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.net.scheduler.RxUtil;

import io.reactivex.b.e;
import io.reactivex.o;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章讨论
 */
public class ArticlePresenter extends BasePresenter<ArticleContract.View2>
        implements ArticleContract.Presenter<ArticleContract.View2> {

    private RetrofitHelper retrofitHelper;

    public ArticlePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 加载文章详情与评论
     */
    public void loadArticleDetail(String id, String sort, int start) {
        // A new list on every call. The lambdas below capture it, and one shared list would keep
        // entries from earlier loads.
        List<MulArticleData> mulArticleDatas = new ArrayList<>();
        addDisposable(retrofitHelper
                .getArticleDetail(id)
                .a(ResponseTransformer.handleResult())
                .a((io.reactivex.b.f) ((io.reactivex.b.f<ArticleData, o>) data -> {
                    // The article is added before any comment, so it is always the first entry.
                    // Type 2 pairs with setArticleData.
                    mulArticleDatas.add(new MulArticleData().setItemType(2).setArticleData(data));
                    // The comment request is built inside the handler that receives the article,
                    // so it uses the same id, sort and start.
                    return retrofitHelper.getCommentList(id, sort, start);
                }))
                .a(ResponseTransformer.handleResult())
                .b((io.reactivex.b.f<List<CommentData>, List<MulArticleData>>) commentDatas -> {
                    // Comments are appended after the article entry as type 3, in the order
                    // received.
                    f.a(commentDatas).a(commentData -> {
                        mulArticleDatas.add(new MulArticleData().setItemType(3).setCommentData(commentData));
                    });
                    // This returns the same list instance that holds the article entry.
                    return mulArticleDatas;
                })
                .a(RxUtil.rxSchedulerHelper())
                .a(new BaseRefreshConsumer<List<MulArticleData>>(view) {
                    @Override
                    public void onAccept(List<MulArticleData> mulArticleData2s) {
                        view.showArticleDetail(mulArticleData2s);
                    }
                }, new BaseRefreshConsumer<Throwable>(view) {
                    @Override
                    public void onAccept(Throwable e) {
                        view.showError(e.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

    /**
     * 获取评论
     */
    public void loadComments(String id, String sort, int start) {
        // This list is local to the call, so each page of comments starts empty.
        List<MulArticleData> mulArticleDatas = new ArrayList<>();
        addDisposable(retrofitHelper
                .getCommentList(id, sort, start)
                .a(ResponseTransformer.handleResult())
                .b((io.reactivex.b.f<List<CommentData>, List<MulArticleData>>) commentDatas -> {
                    f.a(commentDatas).a(commentData -> {
                        // Only type 3 comment entries are produced here. Unlike loadArticleDetail,
                        // no article entry is added.
                        mulArticleDatas.add(new MulArticleData().setItemType(3).setCommentData(commentData));
                    });
                    return mulArticleDatas;
                })
                .a(RxUtil.rxSchedulerHelper())
                .a(new BaseRefreshConsumer<List<MulArticleData>>(view) {
                    @Override
                    public void onAccept(List<MulArticleData> mulArticleData2s) {
                        // Receives only the comments of this page; the view decides whether to
                        // append or replace.
                        view.showComments(mulArticleData2s);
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
        addDisposable(retrofitHelper
                .collect(id, type)
                .a(ResponseTransformer.handleResult())
                .a(RxUtil.rxSchedulerHelper())
                .a((e<String>) result -> {
                    // The result string is ignored; only success matters here.
                    view.showCollectSuccess();
                }, (e<Throwable>) throwable -> view.showError(throwable.getMessage())));
    }
}
