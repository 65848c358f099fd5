/*
 * Starts an Alipay payment on a background thread and reports the outcome through PayCallback.
 * PayRunnable makes the blocking SDK call and posts the result map to handler. PayHandler then
 * calls onPaySuccess or reportFailure on the handler's thread.
 */
package com.valtevio.helpcat.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;

@SuppressWarnings("FieldCanBeLocal")
public class PayManager {

    private static final int SDK_PAY_FLAG = 1;

    Activity activity;
    PayCallback callback;

    public PayManager(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new PayHandler(this);

    /**
     * 支付宝支付业务
     */
    public void pay(String payInfo) {
        Runnable payRunnable = new PayRunnable(this, payInfo);

        // A new thread per call keeps the blocking SDK call off the caller's thread.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    final void reportFailure(String text) {
        callback.onPayFail(text);
    }

    /**
     * 支付宝支付结果回调
     */
    public interface PayCallback {
        void onPaySuccess();

        @SuppressWarnings("SameParameterValue")
        void onPayFail(String text);
    }
}
