/*
 * Parses the sign-in response text with fastjson and reads status and count from its data object.
 * Only on success does it reload the sign-in info; for other statuses it shows the server's
 * message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class SigninResultSubscriber extends MyProgressSubscriber<String> {
    final SigninActivity activity;
    SigninResultSubscriber(SigninActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(String value) {
        try {
            BaseResult result = JSON.parseObject(value, BaseResult.class);
            // data must be a JSON object; a null or other type throws, and the catch below handles
            // it.
            JSONObject jo = (JSONObject) result.getData();
            int status = jo.getIntValue("status");
            int count = jo.getIntValue("count");
            // Status 1 shows success and calls loadSigninInfo to redraw the page; 2 and every
            // other value only show the server message.
            if (1 == status) {
                activity.showToast("签到成功");
                activity.loadSigninInfo();
            }
            else if (status == 2) {
                activity.showToast(result.getMsg());
            }
            else {
                activity.showToast(result.getMsg());
            }
        } catch (Exception e) {
            // Any parse, cast or null failure is only printed; the user sees no toast.
            e.printStackTrace();
        }
    }
}
