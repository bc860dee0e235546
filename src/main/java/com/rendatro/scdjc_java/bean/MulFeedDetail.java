/*
 * One row of a feed detail list: a TYPE_HEAD row with feedData or a TYPE_COMMENT row with
 * commentData. The setters return this for chaining, and getItemType passes the type to the
 * adapter.
 */
package com.rendatro.scdjc_java.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MulFeedDetail implements MultiItemEntity {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_COMMENT = 2;

    /**
     * Defaults to 0, which matches neither type constant.
     */
    public int itemType;

    public FeedData feedData;
    public CommentData commentData;

    public MulFeedDetail setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public MulFeedDetail setFeedData(FeedData feedData) {
        this.feedData = feedData;
        return this;
    }

    public MulFeedDetail setCommentData(CommentData commentData) {
        this.commentData = commentData;
        return this;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
