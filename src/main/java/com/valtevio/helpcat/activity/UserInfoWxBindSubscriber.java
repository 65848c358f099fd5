/*
 * Handles the reply to a WeChat bind request from UserInfoActivity, showing a progress toast, a
 * success toast or the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class UserInfoWxBindSubscriber extends MyProgressSubscriber<String> {
    final UserInfoActivity activity;

    UserInfoWxBindSubscriber(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This toast is shown as the subscription starts, after the base class's own start
        // handling.
        this.activity.showToast("调用微信中...");
    }

    @Override
    public void onSuccess(String t) {
        BaseResult result = JSON.parseObject(t, BaseResult.class);
        Integer Data = (Integer) result.getData();
        // Only data equal to 1 counts as bound, and in that case the user info is reloaded from
        // the server. Null or any other value shows the server's message instead.
        if (Data != null && Data == 1) {
            this.activity.showToast("绑定成功");
            this.activity.getDataFromServer();
            return;
        }
        this.activity.showToast(result.getMessage());
    }
}
