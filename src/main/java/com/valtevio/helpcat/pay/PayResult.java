package com.valtevio.helpcat.pay;

import java.util.Map;

/**
 * The result map of an Alipay PayTask: resultStatus ("9000" = paid, "6001" = cancelled, "6002" =
 * network error, ...) and the raw result text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Missing keys give null, so compare with "9000".equals(getResultStatus()).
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
