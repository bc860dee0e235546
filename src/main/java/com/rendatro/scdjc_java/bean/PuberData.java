package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one puber profile: intro, post, prices, discount, counters and a nested User
 * with names and avatar.
 */
public class PuberData {
    public String id;
    public String intro;
    public String hint;
    public String post;
    public String unitCustomPrice;
    public int unitOrderPrice;
    public int aDiscount;
    public String customNum;
    public String orderNum;
    public String liveNums;
    public String aPracticeNum;
    public String aFans;
    public String answersNums;
    public String answersPrice;
    public User tUser;

    /**
     * A non-static inner class, so creating one in code needs an enclosing PuberData, for example
     * puber.new User().
     */
    public class User {
        public String realName;
        public String uName;
        public String headImg;
    }

    /**
     * A static nested pair of price and day count; no field of PuberData refers to it.
     */
    public static class SubInfo {
        public int price;
        public int day;
    }
}
