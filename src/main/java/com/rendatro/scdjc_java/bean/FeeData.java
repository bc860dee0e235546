package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one fee record: amount, name, type, the paying, operating and consuming users,
 * state and links.
 */
public class FeeData {
    public String id;
    public String costMoney;
    public String costName;
    public String type;
    public String affordUser;
    public String operateUser;
    public String consumerUser;
    public String consumerTime;
    public String state;
    public String aimUrl;//相关链接
    public String costId;
}
