/*
 * Completes SMS-code login. For a non-null LoginBean it saves the UID and auth token to
 * SharedPref. Only a status of 1 marks the user logged in and finishes SmsActivity; other statuses
 * show the status description.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class SmsLoginSubscriber extends MyProgressSubscriber<LoginBean> {
    final SmsActivity activity;

    SmsLoginSubscriber(SmsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginBean bean) {
        if (bean != null) {
            String authtoken = bean.getAuthtoken();
            int uid = bean.getUID();
            SharedPref preferenceStore = SharedPref.getInstance(activity.activity);
            // Uid and token are written before the status check, so they are stored even when
            // status is not 1.
            preferenceStore.setUid(uid + "");
            preferenceStore.setAuthtoken(authtoken);
            int status = bean.getStatus();
            if (status != 1) {
                activity.showToast(bean.getStatusDesc());
            } else {
                preferenceStore.saveIsLogin(true);
                activity.finish();
            }
        } else {
            // A null bean is treated as a failed code check.
            activity.showToast("短信验证码验证失败!");
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
