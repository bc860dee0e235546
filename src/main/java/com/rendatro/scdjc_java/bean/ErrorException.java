package com.rendatro.scdjc_java.bean;

public class ErrorException extends RuntimeException {

    /**
     * 错误码
     */
    public int errCode;
    public String errMsg;

    public ErrorException(int errCode, String msg) {
        // The server's message is also the detail message, so getMessage() returns it.
        super(msg);
        this.errCode = errCode;
        this.errMsg = msg;
    }
}
