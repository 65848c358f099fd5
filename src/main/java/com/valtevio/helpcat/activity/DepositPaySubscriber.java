/*
 * Handles the reply to a deposit payment. The raw JSON is parsed into BaseResult. A data value of
 * 1 shows success and reloads DepositActivity, 2 asks the user to top up the balance, and anything
 * else, null included, shows the server's msg.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class DepositPaySubscriber extends MyProgressSubscriber<String> {
    final DepositActivity activity;

    DepositPaySubscriber(DepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        BaseResult baseResult = JSON.parseObject(data, BaseResult.class);
        // The cast and the unboxing comparisons assume data is an Integer; null counts as failure,
        // another numeric type throws here.
        Integer result = (Integer) baseResult.getData();
        if (result != null && result == 1) {
            activity.showToast("缴纳成功");
            // Refetching from the server makes the screen show the state after payment.
            activity.getDataFromServer();
        } else if(result != null && result == 2) {
            activity.showToast("余额不足请充值");
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
