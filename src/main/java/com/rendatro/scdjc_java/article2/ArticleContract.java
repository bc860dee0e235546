/*
 * Declares what the article screen's view must handle (an article with its comments, a further
 * comment list, a successful collect and an error message) along with the matching presenter type.
 */
package com.rendatro.scdjc_java.article2;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MulArticleData;

import java.util.List;

/*
 * 文章详情与讨论
 */
public interface ArticleContract {

    interface ContractView extends MvpContract.View {

        void showArticleDetail(List<MulArticleData> mulArticleDatas);

        void showComments(List<MulArticleData> mulArticleDatas);

        void showCollectSuccess();

        void showError(String errorMsg);
    }

    interface Presenter<T> extends MvpContract.Presenter<T> {
    }
}
