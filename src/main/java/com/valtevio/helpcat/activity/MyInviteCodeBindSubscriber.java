/*
 * Handles the reply to binding an invite code. fastjson parses it into BaseResult; data of 1 shows
 * a success toast and reloads, otherwise the message is shown and the code field is cleared for
 * re-entry.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MyInviteCodeBindSubscriber extends MyProgressSubscriber<String> {

    MyInviteCodeBindSubscriber(MyInviteCodeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        BaseResult bean = JSON.parseObject(response, BaseResult.class);
        // Casting an Object to int unboxes through Integer, so data must be decoded as an integer
        // value.
        if (bean.getData() != null && (int) bean.getData() == 1) {
            activity.showToast("绑定成功");
            activity.getDataFromServer();
        } else {
            activity.showToast(bean.getMessage());
            activity.inviteCode.setText("");
        }
    }

    private final MyInviteCodeActivity activity;
}
