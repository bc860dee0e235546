package com.rendatro.scdjc_java.bean;

import java.util.List;

/**
 * Data holder for one feed post. Its counters are ints, and it has int flags for secret, top,
 * like, subscribe and collect. It also carries author details, mentioned stocks and its list of
 * comments.
 */
public class FeedData {
    public String id;
    public String content;
    public String costPrice;
    public String creTime;
    public int browseNum;
    public int shareNum;
    public int likeNum;
    public String files;
    public int isSecret;
    public int isTop;
    public String auditTime;
    public String uid;
    public String acronym;
    public String headImg;
    public String authorId;
    public String authorName;
    public int isLike;
    public int isSubscribe;
    public int isCollect;
    public List<CommentData> comments;
    public String mentionStock;

}
