package com.valtevio.helpcat.utils;

import android.app.Activity;

import com.valtevio.helpcat.wxapi.WxApiHelper;

/**
 * Like WxShareStartTask, and reports to WxShareHelper.callback whether WeChat took the request;
 * success carries the request's transaction.
 */
class WxShareTask implements Runnable {
    final String sarAction;
    final String qqName;
    final Activity activity;

    WxShareTask(String sarAction, String qqName, Activity activity) {
        this.sarAction = sarAction;
        this.qqName = qqName;
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // pendingReq and callback must both be set before this runs.
        if (new WxApiHelper(activity).wxApi.sendReq(WxShareHelper.pendingReq)) {
            // True only means WeChat accepted the request, not that the user finished sharing.
            WxShareHelper.callback.onSuccess(WxShareHelper.pendingReq.transaction);
        } else {
            WxShareHelper.callback.onFailure();
        }
    }
}
