/*
 * Groups request bodies. SubmitReq carries an order id, personal and job details, a sign value and
 * a list of RspDto.Question, the same type the responses use.
 */
package com.rendatro.scdjc_java.bean;

import java.util.List;

public class ReqDto {

    public static class SubmitReq {

        public String orderId;
        public String name;
        public String idCard;
        public String sex;
        public String education;
        public String address;
        public String companyName;
        public String job;
        public String position;
        public String badRecord;
        public String sign;
        public List<RspDto.Question> questions;
    }
}
