/*
 * Plain data holder for one question-and-answer record, with the asker's name and avatar; every
 * field is a public String.
 */
package com.rendatro.scdjc_java.bean;

public class AnswerData {
    public String id;
    public String receiveUser;
    public String sendUser;
    public String question;
    public String answers;
    public String isAnswer;
    public String costPrice;
    public String isSell;
    public String creTime;
    public String answerTime;
    public String uId;
    public String uName;
    public String headImg;
}
