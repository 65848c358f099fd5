/*
 * Handles the reply to a deposit release. The raw JSON is parsed into BaseResult. A data value of
 * 1 shows a success toast and reloads DepositActivity; any other value, null included, shows the
 * server's msg instead.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class DepositReleaseSubscriber extends MyProgressSubscriber<String> {
    final DepositActivity activity;

    DepositReleaseSubscriber(DepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
        // Assumes data parses to an Integer; null counts as failure, another type throws here.
        Integer result = (Integer) baseResult.getData();
        if (result != null && result == 1) {
            activity.showToast("释放成功");
            // Refetches the deposit screen's data after a successful release.
            activity.getDataFromServer();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
