package com.rendatro.scdjc_java.bean;

/**
 * Data holder for two returned URLs: the sign-order URL and the contract URL.
 */
public class MyUrlData {
    public String signOrderUrl;
    public String contractUrl;
}
