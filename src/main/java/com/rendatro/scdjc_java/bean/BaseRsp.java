/*
 * Generic response envelope: an int status, a message and a typed data payload.
 */
package com.rendatro.scdjc_java.bean;

public class BaseRsp<T> {
    public int status;
    public String message;
    public T data;
}
