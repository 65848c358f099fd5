package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Passes the WeChat authorisation map on: opened to bind (isBind 1, with the user's token) it
 * binds WeChat to the account, otherwise it logs in with WeChat. Start, error and cancel are
 * ignored.
 */
class WxAuthListener implements UMAuthListener {
    final WXBindActivity activity;

    WxAuthListener(WXBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Any isBind other than 1 logs in. Because start, error and cancel do nothing, a failed or
        // cancelled authorisation leaves the screen unchanged.
        if (activity.isBind == 1) {
            activity.wxBind(data);
        } else {
            activity.wxLogin(data);
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable err) {
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
    }
}
