/*
 * Receives share callbacks for MyInviteCodeActivity. Only a successful share does anything; start,
 * error and cancel are ignored.
 */
package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class MyInviteCodeShareListener implements UMShareListener {
    final MyInviteCodeActivity activity;

    MyInviteCodeShareListener(MyInviteCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * On success it shows a confirmation toast and dismisses the activity's share dialog, after
     * checking that the dialog exists and is still showing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        this.activity.showToast("分享成功");
        if (this.activity.shareDialog != null && this.activity.shareDialog.isShowing()) {
            this.activity.shareDialog.dismiss();
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
}
