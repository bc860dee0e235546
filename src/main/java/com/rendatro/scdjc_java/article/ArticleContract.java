/*
 * Pairs an article view, which takes a first list or further pages of mixed rows, with a presenter
 * that adds no methods.
 */
package com.rendatro.scdjc_java.article;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MulArticleData;

import java.util.List;

public interface ArticleContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View extends MvpContract.View {
        void showArticles(List<MulArticleData> items);

        void showMoreArticles(List<MulArticleData> items);
    }
}
