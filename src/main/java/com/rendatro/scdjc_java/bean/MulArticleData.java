/*
 * One row of an article detail list. itemType selects TYPE_BANNER, TYPE_CONTENT or TYPE_COMMENT
 * for the adapter, and the matching public field holds the banners, the article or a comment.
 * Setters return this, so a row can be built in one chained expression, for example new
 * MulArticleData().setItemType(TYPE_COMMENT).setCommentData(c).
 */
package com.rendatro.scdjc_java.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MulArticleData implements MultiItemEntity {
    public final static int TYPE_BANNER = 1;
    public final static int TYPE_CONTENT = 2;
    public final static int TYPE_COMMENT = 3;

    public int itemType;

    public List<ArticleData> bannerData;
    public ArticleData articleData;
    public CommentData commentData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public MulArticleData setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }


    public MulArticleData setArticleData(ArticleData articleData) {
        this.articleData = articleData;
        return this;
    }

    public MulArticleData setBannerData(List<ArticleData> bannerData) {
        this.bannerData = bannerData;
        return this;
    }

    public MulArticleData setCommentData(CommentData commentData) {
        this.commentData = commentData;
        return this;
    }
}
