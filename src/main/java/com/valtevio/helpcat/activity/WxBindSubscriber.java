/*
 * Handles the WX bind login response. A progress toast appears on start, and API errors are
 * toasted after the base handling. Statuses 1 and 3 store the UID, auth token and login flag in
 * SharedPref, then close the screen with RESULT_OK. Other statuses only show the server's status
 * description.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

import cn.droidlover.xdroidmvp.cache.SharedPref;

class WxBindSubscriber extends MyProgressSubscriber<LoginBean> {
    final WXBindActivity activity;

    WxBindSubscriber(final WXBindActivity wxBindActivity, Context paramContext) {
        super(paramContext);
        this.activity = wxBindActivity;
    }

    public void onError(ApiException paramApiException) {
        super.onError(paramApiException);
        ToastUtils.showToast(paramApiException.getMessage());
    }

    public void onStart() {
        super.onStart();
        this.activity.showToast("调用微信中...");
    }

    public void onSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            String str = loginBean.getAuthtoken();
            int i = loginBean.getUID();
            SharedPref f = SharedPref.getInstance(this.activity.activity);
            // Preferences are written before setResult and finish, so the login is already stored
            // when the caller receives the result. Status 3 also clears the chat flag and shows
            // the server text instead of the welcome.
            switch (loginBean.getStatus()) {
                default:
                    this.activity.showToast(loginBean.getStatusDesc());
                    break;
                case 2:
                    activity.showToast(loginBean.getStatusDesc());
                    break;
                case 1:
                    this.activity.showToast("欢迎回来!");
                    f.setUid("" + i);
                    f.setAuthtoken(str);
                    f.saveIsLogin(true);
                    this.activity.setResult(-1);
                    this.activity.finish();
                    break;
                case 3:
                    f.setUid("" + i);
                    f.setAuthtoken(str);
                    f.saveIsLogin(true);
                    f.setIsChat(false);
                    this.activity.showToast(loginBean.getStatusDesc());
                    this.activity.setResult(-1);
                    this.activity.finish();
                    break;
            }
        } else {
            // A null bean is reported as a wrong account or password.
            this.activity.showToast("账号或者密码错误!");
        }
    }
}
