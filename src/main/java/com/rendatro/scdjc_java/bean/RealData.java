package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one real entry: user, type, stock name and code, rise rate and model, time, link
 * and avatar.
 */
public class RealData {
    public String uid;
    public String type;
    public String riseModel;
    public String time;
    public String stockName;
    public String stockCode;
    public String riseRate;
    public String url;
    public String headImg;
    public String name;
}
