package com.rendatro.scdjc_java.bean;

/**
 * System notice record; every field, id included, is a string.
 */
public class SystemNewsData {
    public String id;
    public String content;//内容
    public String title;//标题
    public String creTime;//创建时间
    public String sendUser;//发送人
    public String aimUrl;//跳转链接
}
