/*
 * Handles a string response for TaskManageActivity, with the base subscriber's progress handling,
 * and shows the WeChat dialog with a QR code and a description.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskManageQrSubscriber extends MyProgressSubscriber<String> {
    final TaskManageActivity activity;

    TaskManageQrSubscriber(TaskManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        // fastjson leaves the untyped data as a JSONObject, which is why it is cast here. A
        // missing QrCode or Desc key yields null for that argument.
        JSONObject obj = (JSONObject) JSON.parseObject(t, BaseResult.class).getData();
        String QrCode = obj.getString("QrCode");
        String Desc = obj.getString("Desc");
        this.activity.showWeChatDialog(QrCode, Desc);
    }
}
