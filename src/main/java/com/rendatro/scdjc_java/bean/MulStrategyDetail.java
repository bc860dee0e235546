package com.rendatro.scdjc_java.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a strategy detail list: a TYPE_CONTENT row holds strategyData and a TYPE_COMMENT row
 * holds commentData. The setters return this for chaining, and getItemType reports the type to the
 * adapter.
 */
public class MulStrategyDetail implements MultiItemEntity {
    public final static int TYPE_CONTENT = 1;
    public final static int TYPE_COMMENT = 2;

    /**
     * Defaults to 0, which matches neither type, until setItemType is called.
     */
    public int itemType;

    public StrategyData strategyData;
    public CommentData commentData;


    @Override
    public int getItemType() {
        return itemType;
    }

    public MulStrategyDetail setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }


    public MulStrategyDetail setStrategyData(StrategyData strategyData) {
        this.strategyData = strategyData;
        return this;
    }

    public MulStrategyDetail setCommentData(CommentData commentData) {
        this.commentData = commentData;
        return this;
    }
}
