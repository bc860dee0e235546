/*
 * Main screen contract whose view gathers many callbacks: version and login data; feed, blog,
 * strategy, banner, publisher and real-time lists; messages, tips and load errors; strategy
 * purchase; download progress and completion; and loading show and hide. The presenter adds no
 * methods beyond the base contract.
 */
package com.rendatro.scdjc_java.home;

import com.rendatro.scdjc_java.base.MvpContract;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.BlogData;
import com.rendatro.scdjc_java.bean.FeedData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.bean.PuberData;
import com.rendatro.scdjc_java.bean.RealData;
import com.rendatro.scdjc_java.bean.StrategyData;
import com.rendatro.scdjc_java.bean.VersionData;

import java.util.List;

public interface MainContract {
    interface Presenter<T> extends MvpContract.Presenter<T> {
    }

    interface View extends MvpContract.View {
        void showVersion(VersionData updateDto);

        /**
         * Takes a boxed Boolean, so a null result can reach the view.
         */
        void showResult(Boolean result);

        void showLogin(LoginData loginDto);

        void showFeeds(List<FeedData> items);

        void showBlogs(List<BlogData> items);

        void showMessage(String message);

        void showLoadError(String errMsg);

        void showStrategies(List<StrategyData> items);

        void showTip(String tip);

        void showBanners(List<BannerData> items);

        void showPublishers(List<PuberData> items);

        void showRealData(List<RealData> realDatas);

        /**
         * A plain int; the contract sets no bound on the percentage.
         */
        void showDownloadProgress(int percent);

        void hideLoading();

        void showLoading();

        void onStrategyBought();

        void onDownloadFinished();
    }
}
