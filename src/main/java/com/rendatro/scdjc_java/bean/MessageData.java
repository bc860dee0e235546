package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one user's message counts by kind: comment, reply, live, chat and system.
 */
public class MessageData {
    public String uid;
    public int commentNum;
    public int replayNum;
    public int liveNum;
    public int chatNum;
    public int systemMsgNum;
}
