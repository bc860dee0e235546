package com.rendatro.scdjc_java.bean;

/**
 * Data holder for the login result: profile, money value, account, phone, token, ryToken and two
 * int flags.
 */
public class LoginData {
    public String id;
    public String headImg;
    public String name;
    public int proveState;
    public String uMoney;
    public String account;
    public String phoneNum;
    public String token;
    public String ryToken;
    public int havaPact;
}
