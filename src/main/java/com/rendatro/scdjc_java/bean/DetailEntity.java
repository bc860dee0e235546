/*
 * One row of a multi-type list. getItemType reports itemType to the list adapter, and the
 * constants here define TYPE_CONTENT and TYPE_COMMENT. Private slots for banners, an article, a
 * feed, a comment and a strategy each have a getter and a setter. Nothing links the filled slot to
 * the type, so callers set both and keep them consistent.
 */
package com.rendatro.scdjc_java.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class DetailEntity implements MultiItemEntity {
    public final static int TYPE_CONTENT = 1;
    public final static int TYPE_COMMENT = 2;

    /**
     * Starts at 0, which matches neither constant until setItemType is called.
     */
    private int itemType;

    private List<ArticleData> bannerData;
    private ArticleData articleData;
    private FeedData feedData;
    private CommentData commentData;
    private StrategyData strategyData;


    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public StrategyData getStrategyData() {
        return strategyData;
    }

    public void setStrategyData(StrategyData strategyData) {
        this.strategyData = strategyData;
    }

    public CommentData getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentData commentData) {
        this.commentData = commentData;
    }

    public FeedData getFeedData() {
        return feedData;
    }

    public void setFeedData(FeedData feedData) {
        this.feedData = feedData;
    }

    public List<ArticleData> getBannerData() {
        return bannerData;
    }

    public void setBannerData(List<ArticleData> bannerData) {
        this.bannerData = bannerData;
    }

    public ArticleData getArticleData() {
        return articleData;
    }

    public void setArticleData(ArticleData articleData) {
        this.articleData = articleData;
    }
}
