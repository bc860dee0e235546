package com.rendatro.scdjc_java.bean;

import java.util.List;

/**
 * commentNum, isSell and useState are ints, while costMoney and giveDay stay strings, so parse
 * those before doing arithmetic.
 */
public class StrategyData {
    public String id;
    public String title;//标题
    public String articleIntro;//文章简介
    public String typeName;//文章类型名称
    public String headImg;//文章图片路径
    public String content;//内容
    public String files;//文件地址
    public String acronym;
    public String creTime;//创建时间
    public String auditTime;
    public int commentNum;//评论数
    public String mentionStock;//关联股票
    public String authorName;//发送人昵称
    public String costMoney;//购买价格
    public String giveDay;//赠送天数
    public String uid;//文章创建人id
    public int isSell;//文章是否出售
    public int useState;//购买状态
    public List<CommentData> comments;
}
