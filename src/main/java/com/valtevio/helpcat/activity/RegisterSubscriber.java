/*
 * Reads the registration reply, which arrives as JSON text, into a BaseResult. Data equal to
 * Integer 1 counts as success, which shows a toast and closes the screen. Anything else, null
 * included, shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class RegisterSubscriber extends MyProgressSubscriber<String> {

    final RegisterActivity activity;

    RegisterSubscriber(RegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult<Integer> baseResult = JSON.parseObject(s, BaseResult.class);
        if (Integer.valueOf(1).equals(baseResult.getData())) {
            activity.showToast("注册成功");
            activity.finish();
        } else activity.showToast(baseResult.getMessage());
    }
}
