package com.rendatro.scdjc_java.bean;

public class ErrorException extends RuntimeException {

    /**
     * 错误码
     */
    public int errCode;
    public String errMsg;

    public ErrorException(int errCode, String msg) {
        // No detail message is passed, so getMessage() returns null; the text is in errMsg.
        super();
        this.errCode = errCode;
        this.errMsg = msg;
    }
}
