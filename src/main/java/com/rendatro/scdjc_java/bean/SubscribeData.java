package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one subscription: adviser, subscriber, type, money spent, start and end times,
 * days, and the user's name, post and image.
 */
public class SubscribeData {
    public String id;
    public String creTime;
    public String subAdviser;
    public String type;
    public String typeName;
    public String spendMoney;
    public String startTime;
    public String endTime;
    public String day;
    public String subUser;
    public String uName;
    public String uPost;
    public String uImg;

}
