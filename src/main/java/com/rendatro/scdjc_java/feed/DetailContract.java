/*
 * Feed-detail contract: the presenter loads detail pages and comment pages and collects a feed,
 * each keyed by an id plus acronym; the view gets first and later row pages, a collect callback
 * and error text.
 */
package com.rendatro.scdjc_java.feed;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.MulFeedDetail;

import java.util.List;

public interface DetailContract {
    interface  Presenter<T> extends MvpContract.Presenter<T>{
        void loadFeedDetail(String id, String acronym, int page);
        void loadComments(String feedId, String acronym, int page);
        void collectFeed(String feedId, String acronym);
    }
    interface View extends MvpContract.View{
        void showDetails(List<MulFeedDetail> items);
        void showMoreDetails(List<MulFeedDetail> items);
        void onFeedCollected();
        void showError(String errorMsg);
    }
}
