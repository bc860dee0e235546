package com.rendatro.scdjc_java.net.exception;

/**
 * 网络请求错误码
 */
public class ErrorStatus {

    public static final int UNKNOWN_ERROR = 1002;//未知错误
    public static final int NETWORK_ERROR = 1004;//网络请求错误
    public static final int SERVER_ERROR = 1003;//服务器返回错误
    public static final int API_ERROR = 1005;//接口错误
    /**
     * SUCCESS and TOKEN_ERROR are the status values that CustomGsonResponseBodyConverter
     * checks.
     */
    public static final int SUCCESS = 200;//请求成功
    public static final int TOKEN_ERROR = 201;//token过期
}
