/*
 * Handles the server reply to a pin-to-top request on the attention screen by showing a toast with
 * the result.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * 关注置顶订阅者
 */
class AttentionTopSubscriber extends MyProgressSubscriber<String> {
    final AttentionActivity activity;

    AttentionTopSubscriber(AttentionActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        // fastjson reads an integer field into the untyped data as an Integer. A value of 1 means
        // success; null or any other value shows the server's message.
        BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
        if (baseResult.getData() != null && 1 == ((Integer) baseResult.getData()).intValue()) {
            activity.showToast("置顶成功!");
        } else {
            activity.showToast(baseResult.getMessage());
        }
    }
}
