/*
 * Maps a failed request's Throwable to an ErrorStatus code and stores it in a shared static field
 * for later readers.
 */
package com.rendatro.scdjc_java.net.exception;

import com.rendatro.scdjc_java.bean.ErrorException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求异常处理，errCode为最近一次异常的错误码(ErrorStatus)
 */
public class ExceptionHandle {

    /**
     * Shared by all requests and overwritten on every call, so it holds only the most recent
     * error.
     */
    public static int errCode = ErrorStatus.UNKNOWN_ERROR;

    public static void handleException(Throwable e) {
        // Checked in this order, and the first match wins. Anything unrecognized resets the code
        // to UNKNOWN_ERROR.
        if (e instanceof IOException) {
            errCode = ErrorStatus.NETWORK_ERROR;
        } else if (e instanceof HttpException) {
            errCode = ErrorStatus.SERVER_ERROR;
        } else if (e instanceof ErrorException) {
            errCode = ErrorStatus.API_ERROR;
        } else {
            errCode = ErrorStatus.UNKNOWN_ERROR;
        }
    }
}
