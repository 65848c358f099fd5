/*
 * Receives the result of a third-party authorization. On completion, the returned map is passed to
 * UserInfoActivity.callBindWeixin; on error, the exception message is shown as a toast. Start and
 * cancel do nothing.
 */
package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class UserInfoAuthListener implements UMAuthListener {
    UserInfoAuthListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        UserInfoActivity.callBindWeixin(activity, map);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        activity.showToast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
    }

    private final UserInfoActivity activity;
}
