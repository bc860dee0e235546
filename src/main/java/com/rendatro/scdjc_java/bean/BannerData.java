package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one banner entry: image path, ad target and ad type.
 */
public class BannerData {
    public String id;
    public String imgPath;//图片路径
    public String adPath;
    public String adType;//广告类型
    public String articleIntroDetails;//文章内容
}
