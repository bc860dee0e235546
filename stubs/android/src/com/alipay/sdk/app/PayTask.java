// Stand-in for the Alipay SDK payment (com.alipay.sdk.app.PayTask): a billing stand-in that answers unpaid
// ("6001" 用户取消) unless a test's own call sets it paid (setPaidForTest).
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** 仅供测试调用：true 时 payV2 答已支付（9000）。 */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Unlike the real SDK, this answers at once with no payment screen: 9000 echoing out_trade_no
     * when paidForTest is set, otherwise 6001; showLoading and the activity are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"out_trade_no\":\""
                    + outTradeNo(orderInfo) + "\"}}");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户取消");
        }
        return result;
    }

    // 订单串里的商户订单号：biz_content 中的 "out_trade_no":"X" 或 out_trade_no=X
    private static String outTradeNo(String orderInfo) {
        String decoded = orderInfo == null ? "" : Uri.decode(orderInfo);
        Matcher m = Pattern.compile("\"out_trade_no\"\\s*:\\s*\"([^\"]*)\"|out_trade_no=([^&]*)").matcher(decoded);
        if (!m.find()) {
            return "";
        }
        return m.group(1) != null ? m.group(1) : m.group(2);
    }
}
