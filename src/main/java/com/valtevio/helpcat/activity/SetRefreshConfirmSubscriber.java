/*
 * Handles the refresh-confirm reply. The raw JSON is parsed into BaseResult. Any positive data
 * value shows success, sets result code 101 and closes SetRefreshActivity; zero, negative or null
 * shows the server message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class SetRefreshConfirmSubscriber extends MyProgressSubscriber<String> {
    final SetRefreshActivity activity;

    SetRefreshConfirmSubscriber(SetRefreshActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
        // Assumes data is an Integer; null counts as failure.
        Integer result = (Integer) baseResult.getData();
        if (result != null && result > 0) {
            activity.showToast("确认成功");
            // Set before finish, so the calling screen receives 101 as the result code.
            activity.setResult(101);
            activity.finish();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
