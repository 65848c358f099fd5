/*
 * Handles the response to a login request made from LoginActivity. onSuccess branches on the
 * returned LoginBean's status. Statuses 1 and 3 store the uid, auth token and logged-in flag in
 * SharedPref, then close the activity with RESULT_OK. Status 2, any other status and a null bean
 * only show a toast and leave the screen open. Errors toast the exception message after the parent
 * handler has run.
 */
package com.valtevio.helpcat.activity;

import android.app.Activity;
import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.ToastUtils;
import com.zhouyou.http.exception.ApiException;

class LoginSubscriber2 extends MyProgressSubscriber<LoginBean> {

    final LoginActivity loginActivity;

    LoginSubscriber2(LoginActivity loginActivity1, Context mContext) {
        super(mContext);
        loginActivity = loginActivity1;
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onStart() {
        super.onStart();
        loginActivity.showToast("调用微信中...");
    }

    @Override
    public void onSuccess(LoginBean mLoginBean) {
        // A null bean is treated as wrong credentials, and nothing is written to SharedPref.
        if (mLoginBean == null) {
            loginActivity.showToast("账号或者密码错误!");
            return;
        }
        String authtoken = mLoginBean.getAuthtoken();
        int uid = mLoginBean.getUID();

        SharedPref p = SharedPref.getInstance(loginActivity.activity);
        switch (mLoginBean.getStatus()) {
            case 1:
                loginActivity.showToast("欢迎回来!");
                // The int uid is stored as a string built by concatenation, so uid 42 is saved as
                // "42".
                p.setUid("" + uid);
                p.setAuthtoken(authtoken);
                p.saveIsLogin(true);

                loginActivity.setResult(Activity.RESULT_OK);
                loginActivity.finish();
                break;
            case 2:
                loginActivity.showToast(mLoginBean.getStatusDesc());
                break;
            // Status 3 saves the same login state as status 1, also sets the chat flag to false,
            // and shows the server's status text instead of the welcome toast.
            case 3:
                p.setUid("" + uid);
                p.setAuthtoken(authtoken);
                p.saveIsLogin(true);
                p.setIsChat(false);
                loginActivity.showToast(mLoginBean.getStatusDesc());

                loginActivity.setResult(Activity.RESULT_OK);
                loginActivity.finish();
                break;
            default:
                loginActivity.showToast(mLoginBean.getStatusDesc());
                break;
        }
    }
}
