// A plain stand-in for the UMeng share and sign-in service (com.umeng.socialize): no platform
// app or sign-in service is reachable here, so sign-in answers "not signed in" (onError)
// unless a test has set an identity with setTestIdentity.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> testIdentity;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * For tests only: the profile that getPlatformInfo then answers with (keys such as uid,
     * openid, unionid, name, gender, iconurl); null goes back to "not signed in".
     */
    public static void setTestIdentity(Map<String, String> identity) {
        testIdentity = identity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (testIdentity != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(testIdentity));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("未登录"));
        }
    }

    /** Nothing is held here to revoke, so this completes at once. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
        }
    }

    /**
     * Always false here; the library checks whether the platform's app is installed.
     */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void release() {
    }
}
