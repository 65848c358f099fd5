/*
 * Receives payment results for MyAssetsActivity. On success it sends an empty message with
 * what-code 288 to the activity's messageHandler. On failure it passes the failure text to
 * showToast2.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.pay.PayManager;

class MyAssetsPayCallback implements PayManager.PayCallback {
    final MyAssetsActivity activity;

    MyAssetsPayCallback(MyAssetsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        activity.messageHandler.sendEmptyMessage(288);
    }

    @Override
    public void onPayFail(String msg) {
        activity.showToast2(msg);
    }
}
