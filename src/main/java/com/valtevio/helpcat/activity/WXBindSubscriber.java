/*
 * Handles the reply to a WeChat bind or login request. On success it saves the activity's token as
 * the auth token and marks the user logged in. It then shows a toast, returns RESULT_OK, and
 * closes the screen. Any other reply shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class WXBindSubscriber
    extends MyProgressSubscriber<String>
{
    final WXBindActivity activity;
    WXBindSubscriber(WXBindActivity wxbindactivity, Context context)
    {
        super(context);
        activity = wxbindactivity;
    }

    /**
     * The super call keeps the base subscriber's start work, such as its progress dialog, and then
     * a toast is shown while the request runs.
     */
    @Override
    public void onStart()
    {
        super.onStart();
        activity.showToast("\u8c03\u7528\u5fae\u4fe1\u4e2d...");
    }

    @Override
    public void onSuccess(String s)
    {
        BaseResult result = JSON.parseObject(s, BaseResult.class);
        // fastjson gives a small JSON integer as Integer, so the value 1 means success. A null
        // data value takes the error branch.
        Integer integer = (Integer)result.getData();
        if (integer != null && 1 == integer.intValue())
        {
            // The token is saved and the login flag set before the screen closes, so the calling
            // screen sees a logged-in state.
            cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).setAuthtoken(activity.token);
            cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).saveIsLogin(true);
            WXBindActivity wxbindactivity = activity;
            String s1;
            // isBind equal to 0 picks the welcome-back message; any other value picks the
            // bind-success message.
            if (0 == activity.isBind)
            {
                s1 = "\u6b22\u8fce\u56de\u6765!";
            } else
            {
                s1 = "\u7ed1\u5b9a\u6210\u529f";
            }
            wxbindactivity.showToast(s1);
            // The value -1 is Activity.RESULT_OK, which tells the caller the bind succeeded.
            activity.setResult(-1);
            activity.finish();
            return;
        } else
        {
            activity.showToast(result.getMessage());
            return;
        }
    }
}
