/*
 * Handles the raw response of a refresh request. It parses the body as a BaseResult and reloads
 * RefreshActivity when the data value is positive; otherwise it shows the server's message.
 * onError is empty, so failures add nothing beyond what MyProgressSubscriber does.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class RefreshSubscriber extends MyProgressSubscriber<String> {
    RefreshSubscriber(RefreshActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String res) {
        BaseResult result = JSON.parseObject(res, BaseResult.class);
        // fastjson gives an Integer for small whole numbers; a null data value counts as
        // failure.
        Integer status = (Integer) result.getData();
        // For example, data 1 calls activity.refresh(), while 0 or a negative value shows
        // getMsg().
        if (status != null && status > 0) {
            activity.refresh();
        } else {
            activity.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {
    }
    final RefreshActivity activity;
}
