/*
 * Public-field data holder for one article, with its counters, its author and a nested list of
 * comments. The counts are kept as Strings, while isCollect is an int flag.
 */
package com.rendatro.scdjc_java.bean;

import java.util.List;

public class ArticleData {
    public String id;
    public String sourceName;
    public String typeName;
    public String title;
    public String articleIntro;
    public String headImg;
    public String content;
    public String files;
    public String acronym;
    public String creTime;
    public String auditTime;
    public String shareNum;
    public String commentNum;
    public String authorImg;
    public String likeNum;
    public String browseNum;
    public String authorId;
    public String authorName;
    public List<CommentData> comments;
    public int isCollect;
}
