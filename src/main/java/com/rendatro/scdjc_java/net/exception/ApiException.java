/*
 * Runtime exception with an integer code; the message constructor wraps the text in a Throwable
 * cause and leaves the code zero.
 */
package com.rendatro.scdjc_java.net.exception;

public class ApiException extends RuntimeException {
    private int code;

    public ApiException(final String msg) {
        super(new Throwable(msg));
    }

    public ApiException(final Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

}
