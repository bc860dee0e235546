/*
 * One row of the home list, with eleven item types: a banner row, plus head and item pairs for the
 * puber, real, strategy, blog and feed sections. Each payload is a list set by a chained setter
 * that returns this. getItemType hands itemType to the adapter so it can pick a layout.
 */
package com.rendatro.scdjc_java.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulHomeData implements MultiItemEntity {
    public final static int TYPE_BANNER = 1;
    public final static int TYPE_PUBER_HEAD = 2;
    public final static int TYPE_PUBER_ITEM = 3;
    public final static int TYPE_REAL_HEAD = 4;
    public final static int TYPE_REAL_ITEM = 5;
    public final static int TYPE_STRATEGY_HEAD = 6;
    public final static int TYPE_STRATEGY_ITEM = 7;
    public final static int TYPE_BLOG_HEAD = 8;
    public final static int TYPE_BLOG_ITEM = 9;
    public final static int TYPE_FEED_HEAD = 10;
    public final static int TYPE_FEED_ITEM = 11;

    /**
     * Defaults to 0, which no TYPE constant uses, so every row needs a type set explicitly.
     */
    public int itemType;

    /**
     * Nothing ties the filled list to itemType; lists that are not set stay null.
     */
    public List<BannerData> bannerData;
    public List<BlogData> blogData;
    public List<StrategyData> strategyData;
    public List<PuberData> puberData;
    public List<RealData> realData;
    public List<FeedData> feedData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MulHomeData setBannerData(List<BannerData> bannerData) {
        this.bannerData = bannerData;
        return this;
    }

    public MulHomeData setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public MulHomeData setBlogData(List<BlogData> blogData) {
        this.blogData = blogData;
        return this;
    }

    public MulHomeData setFeedData(List<FeedData> feedData) {
        this.feedData = feedData;
        return this;
    }

    public MulHomeData setPuberData(List<PuberData> puberData) {
        this.puberData = puberData;
        return this;
    }

    public MulHomeData setRealData(List<RealData> realData) {
        this.realData = realData;
        return this;
    }

    public MulHomeData setStrategyData(List<StrategyData> strategyData) {
        this.strategyData = strategyData;
        return this;
    }
}
