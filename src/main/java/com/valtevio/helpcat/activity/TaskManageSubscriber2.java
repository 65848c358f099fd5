/*
 * Handles the reply to a task setting change. It parses the reply as a BaseResult and toasts
 * either a success message or the server's own message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskManageSubscriber2 extends MyProgressSubscriber<String> {
    final TaskManageViewActivity activity;

    TaskManageSubscriber2(TaskManageViewActivity paramTaskManageViewActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramTaskManageViewActivity;
    }

    public void onSuccess(String s) {
        BaseResult b = new Gson().fromJson(s, BaseResult.class);
        // Gson returns untyped JSON numbers as Double, so "data":1 becomes 1.0 and means success.
        // Null data or any other value shows getMsg() instead.
        if (b.getData() != null && 1.0 == ((Double) b.getData()).doubleValue()) {
            this.activity.showToast("设置成功");
        } else {
            this.activity.showToast(b.getMsg());
        }
    }
}
