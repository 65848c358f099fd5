/*
 * Handler callback for MyAssetsActivity that shows a toast or runs the recharge-success step,
 * chosen by the message's what code.
 */
package com.valtevio.helpcat.activity;

import android.os.Handler;
import android.os.Message;

class MyAssetsHandlerCallback implements Handler.Callback {
    final MyAssetsActivity activity;
    MyAssetsHandlerCallback(MyAssetsActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public boolean handleMessage(Message p0) {
        int what = p0.what;
        switch (what) {
            case 0x10:
                // For 0x10, obj holds the text to show and must not be null, or toString throws.
                activity.showToast2(p0.obj.toString());
                break;
            case 0x120:
                activity.onRechargeSuccess();
                break;
        }
        // Returning false means the Handler's own handleMessage still runs after this callback.
        return false;
    }
}
