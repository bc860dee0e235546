package com.rendatro.scdjc_java.bean;

import java.util.List;

/**
 * Public-field data holder for one blog post, with counters, author details and comments. Unlike
 * ArticleData, it adds sendUserId and has no commentNum or isCollect.
 */
public class BlogData {
    public String id;
    public String title;
    public String articleIntro;
    public String content;
    public String creTime;
    public String auditTime;
    public String typeName;
    public String sourceName;
    public String sendUserId;
    public String browseNum;
    public String shareNum;
    public String likeNum;
    public String headImg;
    public String acronym;
    public String files;
    public String authorName;
    public String authorId;
    public String authorImg;
    public List<CommentData> comments;

}
