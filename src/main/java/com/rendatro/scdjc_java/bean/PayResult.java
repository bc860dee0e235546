/*
 * Holds the two entries that the Alipay payV2 result map provides.
 */
package com.rendatro.scdjc_java.bean;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果：resultStatus 为状态码（9000 为支付成功），result 为支付结果的 JSON 文本
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /**
     * A key missing from the map leaves its field null. The map itself must not be null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
