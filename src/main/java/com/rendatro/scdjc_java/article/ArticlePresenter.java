/*
 * Loads article lists and hands them to the view as mixed banner and article rows. Each loader
 * builds a fresh list, fills it inside the Rx chain, applies RxUtil.rxSchedulerHelper and
 * registers the subscription through addDisposable. The first-page load runs the banner request
 * before the article request. The paging load fetches articles only and calls showMoreArticles
 * instead of showArticles. Errors from either chain reach view.showError with
 * ExceptionHandle.errCode.
 */
package com.rendatro.scdjc_java.article;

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

public class ArticlePresenter extends BasePresenter<ArticleContract.View>
        implements  ArticleContract.Presenter<ArticleContract.View> {

    /**
     * Supplies the banner and article requests; set only in the constructor.
     */
    private RetrofitHelper retrofitHelper;

    public ArticlePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    /**
     * Fetches the banner, then the articles for page and type, and delivers both as one list to
     * showArticles. The banner row is always first; if either request errors, only the error
     * consumer runs.
     */
    public void loadBannerAndArticles(int page, int type) {
        // Created per call, so each subscription fills its own list and repeated calls never share
        // rows.
        final List<MulArticleData> items = new ArrayList<>();
        // item type 1 is the banner row, item type 2 an article row
        addDisposable(retrofitHelper.getArticleBanner(type)
                .compose(ResponseTransformer.handleResult())
                .flatMap(bannerDatas -> {
                    // This runs before the article request is even made, which is what keeps the
                    // banner at index 0.
                    items.add(new MulArticleData().setItemType(MulArticleData.TYPE_BANNER).setBannerData(bannerDatas));
                    // The article request is issued only after the banner result arrives, so the
                    // two calls run one after the other, not side by side.
                    return retrofitHelper.getArticle(page, type);
                })
                .compose(ResponseTransformer.handleResult())
                .map(articleDatas -> {
                    // Appends after the banner in the order received; an empty article list yields
                    // a one-row list holding just the banner.
                    Stream.of(articleDatas)
                            .forEach(articleData -> items.add(new MulArticleData().
                                    setItemType(MulArticleData.TYPE_CONTENT).setArticleData(articleData)));

                    return items;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        // The raw cast is unchecked; the chain above emits only the items list it
                        // built.
                        showBannerAndArticles((List) o);
                    }

                    public void showBannerAndArticles(List<MulArticleData> mulArticleDatas) {
                        view.showArticles(mulArticleDatas);
                    }
                }, new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        showError((Throwable) o);
                    }

                    public void showError(Throwable throwable) {
                        // The message comes from the throwable, but the code is the static
                        // ExceptionHandle.errCode, not a value taken from this error.
                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }

    /**
     * Fetches one page of articles with no banner row and delivers it through showMoreArticles.
     */
    public void loadArticles(int page, int type) {
        // Fresh per call for the same reason as in loadBannerAndArticles.
        final List<MulArticleData> items = new ArrayList<>();
        addDisposable(retrofitHelper.getArticle(page, type)
                .compose(ResponseTransformer.handleResult())
                .map(articleDatas -> {
                    // Each article becomes one content row, so a page of n articles gives exactly
                    // n rows.
                    Stream.of(articleDatas)
                            .forEach(articleData -> items.add(new MulArticleData().
                                    setItemType(MulArticleData.TYPE_CONTENT).setArticleData(articleData)));

                    return items;
                })
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        showMoreArticles((List) o);
                    }

                    public void showMoreArticles(List<MulArticleData> mulArticleDatas) {
                        view.showMoreArticles(mulArticleDatas);
                    }
                }, new BaseRefreshConsumer(view) {
                    @Override
                    public void onAccept(Object o) {
                        showError((Throwable) o);
                    }

                    public void showError(Throwable throwable) {
                        view.showError(throwable.getMessage(), ExceptionHandle.errCode);
                    }
                }));
    }
}
