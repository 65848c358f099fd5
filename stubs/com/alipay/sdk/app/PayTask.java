// A plain stand-in for the Alipay payment service (com.alipay.sdk.app.PayTask): nothing is paid
// here, so payV2 answers "cancelled by the user" (6001) unless a test has set an answer with
// setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the map payV2 then answers with (keys resultStatus, result, memo, e.g.
     * resultStatus "9000" for paid); null goes back to unpaid.
     */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }

    /**
     * Both arguments are ignored; the real PayTask opens Alipay checkout for orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
