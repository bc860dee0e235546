package com.rendatro.scdjc_java.bean;

/**
 * Data holder for one comment or reply, carrying sender and receiver names and avatars. The
 * related ids, such as articleId, replyId and wzId, are all kept as Strings.
 */
public class CommentData {
    public String id;
    public String articleId;
    public String sender;
    public String receiver;
    public String intro;
    public String creTime;
    public String content;
    public String replyId;
    public String acronym;
    public String authorId;
    public String auditTime;
    public String authorName;
    public String receiveUser;
    public String sendUser;
    public String senderImg;
    public String receiverImg;
    public String headImg;
    public String wzId;
}
