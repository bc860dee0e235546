package com.rendatro.scdjc_java.bean;

/**
 * User profile holding both tokens; all fields are strings.
 */
public class UserInfoData {
    public String token;//token
    public String ryToken;//融云token
    public String headImg;//头像
    public String realName;//真实姓名
    public String uName;//昵称
}
