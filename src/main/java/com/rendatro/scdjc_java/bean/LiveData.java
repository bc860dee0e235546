package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one live post: content, view count, files, times and an int follow flag.
 */
public class LiveData {
    public String id;
    public String content;//内容
    public String browseNum;//访问
    public String acronym;
    public String creTime;//发布时间
    public String files;
    public String auditTime;
    public int isFocus;//是否关注
}
