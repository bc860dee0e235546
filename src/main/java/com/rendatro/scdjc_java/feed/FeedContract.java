package com.rendatro.scdjc_java.feed;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.FeedData;

import java.util.List;

/**
 * Feed list screen contract; the presenter loads a page of a feed list and sends likes.
 */
public interface FeedContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
        void loadFeedList(String userId, String feedType, int page);

        void thumbFeed(String feedId, String acronym, int status);
    }

    interface View extends MvpContract.View {
        void showFeeds(List<FeedData> items);
    }
}
