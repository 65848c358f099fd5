/*
 * Fills the message-detail header with a title from the server.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * 消息详情标题订阅者
 */
class MsgInfoSubscriber extends MyProgressSubscriber<String> {
    final MsgInfoActivity activity;

    MsgInfoSubscriber(MsgInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        try {
            BaseResult baseResult = JSON.parseObject(json, BaseResult.class);
            // The header is set only when status is 1. A non-string data value throws on the cast,
            // which the catch logs, and the header is left as it was.
            String title = (String) baseResult.getData();
            if (baseResult.getStatus() == 1) {
                activity.headerText.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
