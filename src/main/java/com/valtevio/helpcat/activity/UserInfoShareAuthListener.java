/*
 * Authorization callback that acts only on completion, where it calls authWeixin on the activity.
 * The result map, errors and cancellation are ignored, so a failed or cancelled attempt leaves the
 * screen unchanged.
 */
package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class UserInfoShareAuthListener implements UMAuthListener {
    UserInfoShareAuthListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        activity.authWeixin();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    private final UserInfoActivity activity;
}
