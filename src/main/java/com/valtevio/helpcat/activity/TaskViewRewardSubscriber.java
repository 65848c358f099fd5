package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Claims the browse reward; Gson reads the numeric data as a Double, and 1.0 means success.
 */
class TaskViewRewardSubscriber extends MyProgressSubscriber<String> {
    final TaskViewActivity activity;
    TaskViewRewardSubscriber(TaskViewActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(String value) {
        BaseResult result =  (new Gson()).fromJson(value, BaseResult.class);
        // If data is missing it counts as failure; if it is not a number, the Double cast throws.
        if (result.getData() != null && 1.0 == (Double) result.getData()) {
            activity.showToast("浏览悬赏奖励领取成功");
        } else {
            activity.showToast(result.getMessage());
        }
    }
}
