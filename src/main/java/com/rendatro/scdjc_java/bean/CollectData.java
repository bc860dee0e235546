/*
 * Data holder for one collected-article record that links a user, an adviser and an article, with
 * a lookTime.
 */
package com.rendatro.scdjc_java.bean;

public class CollectData {
    public String id;
    public String adviserId;
    public String userId;
    public String articleId;
    public String intro;
    public String isCollect;
    public String source;
    public String files;
    public String acronym;
    public String uName;
    public String headImg;
    public String lookTime;
}
