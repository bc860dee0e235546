package com.rendatro.scdjc_java.bean;

/**
 * Data holder for an order result: trade numbers, codes and sub-codes, messages, seller, body,
 * success and total amount, all stored as Strings.
 */
public class OrderData {
    public String tradeNo;
    public String outTradeNo;
    public String code;
    public String msg;
    public String errorCode;
    public String subCode;
    public String subMsg;
    public String params;
    public String sellerId;
    public String body;
    public String success;
    public String totalAmount;
}
