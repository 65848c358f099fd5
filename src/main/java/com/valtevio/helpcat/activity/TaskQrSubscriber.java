/*
 * Parses the server reply with fastjson and passes the QR code image path and description from its
 * data object to TaskViewActivity.showWxGuideDialog.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskQrSubscriber extends MyProgressSubscriber<String> {
    final TaskViewActivity activity;

    TaskQrSubscriber(TaskViewActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String stringBaseResult) {
        BaseResult<JSONObject> result = JSON.parseObject(stringBaseResult, BaseResult.class);
        JSONObject data = result.getData();
        // fastjson's getString returns null for a missing key, so the dialog can receive null for
        // either value.
        String qrCodeImgPath = data.getString("QrCode");
        String desc = data.getString("Desc");
        activity.showWxGuideDialog(qrCodeImgPath, desc);
    }
}
