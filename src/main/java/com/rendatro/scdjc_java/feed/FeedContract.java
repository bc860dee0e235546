package com.rendatro.scdjc_java.feed;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.FeedData;

import java.util.List;

/**
 * Feed list screen contract; the presenter side declares nothing beyond the base contract.
 */
public interface FeedContract {
    interface Presenter extends MvpContract.Presenter {
    }

    interface View2 extends MvpContract.View2 {
        void showFeeds(List<FeedData> items);
    }
}
