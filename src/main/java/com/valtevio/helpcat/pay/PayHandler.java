/*
 * Turns an Alipay result message into a PayManager callback. For message 1 it wraps the result map
 * in PayResult and switches on resultStatus: 6001 reports a cancel, 6002 a network error, and any
 * status other than 9000 a general failure.
 */
package com.valtevio.helpcat.pay;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

class PayHandler extends Handler {

    final PayManager manager;

    /**
     * The no-argument Handler binds to the creating thread's Looper, so PayManager must be built
     * on a thread that has one, such as the main thread.
     */
    PayHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 支付结果消息
            case 1: {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                switch (resultStatus) {
                    case "9000": {
                        manager.callback.onPaySuccess();
                        break;
                    }
                    case "6001": {
                        manager.reportFailure("取消了支付");
                        break;
                    }
                    case "6002": {
                        manager.reportFailure("网络连接出错");
                        break;
                    }
                    default: {
                        manager.reportFailure("支付失败");
                        break;
                    }
                }
            }
            break;
        }
    }
}
