/*
 * Receives social-login authorization callbacks and passes the returned data map to
 * activity.wxLogin. onStart, onError and onCancel have empty bodies, so a failed or cancelled
 * authorization leaves the login screen unchanged.
 */
package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

class LoginAuthListener implements UMAuthListener {
    LoginAuthListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        activity.wxLogin(data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable err) {

    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }
    final LoginActivity activity;
}
