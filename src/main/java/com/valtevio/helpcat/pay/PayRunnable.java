/*
 * Calls the Alipay SDK's payV2 with the order string, which blocks until the payment ends. It then
 * sends the result map as message 1 to PayManager's handler.
 */
package com.valtevio.helpcat.pay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

class PayRunnable implements Runnable {
    final PayManager manager;
    final String payInfo;

    PayRunnable(PayManager manager, String payInfo) {
        this.manager = manager;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(manager.activity);
        // true asks the SDK to show its loading indicator.
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        manager.handler.sendMessage(msg);
    }
}
