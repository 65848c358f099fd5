/*
 * Handles the login reply: the user ID and an MD5 digest of the password go into SharedPref first,
 * then the server status picks the next step. Status 1 also stores the auth token and the login
 * flag and closes the login screen. Status 5 opens SmsActivity with the phone number, and 3 clears
 * the chat flag and closes. Status 2 or any other code only shows the server's description, and a
 * null bean shows the wrong-account-or-password toast.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.kit.Codec;
import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.bean.LoginBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class LoginSubscriber extends MyProgressSubscriber<LoginBean> {
    final LoginActivity activity;
    /**
     * Plain password from the form; only its digest is written out below.
     */
    final String password;
    final String phone;

    LoginSubscriber(LoginActivity activity, Context context, String password, String phone) {
        super(context);
        this.activity = activity;
        this.password = password;
        this.phone = phone;
    }

    @Override
    public void onSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            String authtoken = loginBean.getAuthtoken();//账号信息
            int uid = loginBean.getUID();
            // UID and the password's digest, which SmsActivity sends on, are saved before the
            // status is checked; the password itself is not kept.
            SharedPref preferenceStore = SharedPref.getInstance(activity.activity);
            // Stored as a string, so UID 42 is saved as "42".
            preferenceStore.setUid(uid + "");
            // getBytes() uses the platform default charset, so for non-ASCII passwords the digest
            // depends on that charset.
            preferenceStore.setPwd(Codec.MD5.getMessageDigest(password.getBytes()));
            switch (loginBean.getStatus()) {
                case 1:
                    // The auth token is saved only on this branch; the other statuses leave any
                    // earlier token untouched.
                    preferenceStore.setAuthtoken(authtoken);
                    preferenceStore.saveIsLogin(true);
                    activity.finish();
                    break;
                case 2:
                    activity.showToast(loginBean.getStatusDesc());
                    break;
                case 3:
                    preferenceStore.setIsChat(false);
                    activity.showToast(loginBean.getStatusDesc());
                    activity.finish();
                    break;
                case 5:
                    // The phone extra lets SmsActivity continue with the same number, and
                    // finishing afterwards takes the login screen off the back stack.
                    Router.newIntent(activity.activity)
                            .putString("phone", phone)
                            .to(SmsActivity.class)
                            .launch();
                    activity.finish();
                    break;
                default:
                    activity.showToast(loginBean.getStatusDesc());
            }
        } else {
            //账号或者密码错误，未请求成功
            activity.showToast("账号或者密码错误!");
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
