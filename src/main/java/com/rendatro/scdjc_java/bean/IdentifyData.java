package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one identity verification record, with two image paths and an int state.
 */
public class IdentifyData {
    public String id;
    public String userId;
    public String idCard;
    public String name;
    public String infor;
    public String beforImg;
    public String laterImg;
    public String creTime;
    public int state;

}
