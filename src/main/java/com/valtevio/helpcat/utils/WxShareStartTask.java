package com.valtevio.helpcat.utils;

import android.app.Activity;

import com.valtevio.helpcat.wxapi.WxApiHelper;

/**
 * Sends WxShareHelper.pendingReq to WeChat on the UI thread. sarAction and qqName are kept as
 * passed; the request goes out under the app's own registered id.
 */
class WxShareStartTask implements Runnable {
    /**
     * Not read by run.
     */
    final String sarAction;
    final String qqName;
    final Activity activity;

    WxShareStartTask(String sarAction, String qqName, Activity activity) {
        this.sarAction = sarAction;
        this.qqName = qqName;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without WeChat installed sendReq returns false and nothing is shown.
        new WxApiHelper(activity).wxApi.sendReq(WxShareHelper.pendingReq);
    }
}
