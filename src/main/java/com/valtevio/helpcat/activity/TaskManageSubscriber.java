/*
 * Handles the server reply to a task management action. It parses the JSON into a BaseResult and
 * treats a data value of 1.0 as success. On success it shows a toast and reloads the activity's
 * data; otherwise it shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskManageSubscriber extends MyProgressSubscriber<String> {

    final TaskManageViewActivity activity;

    final int actionType;


    TaskManageSubscriber(TaskManageViewActivity activity, Context context, int actionType) {
        super(context);
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = new Gson().fromJson(s, BaseResult.class);
        if (baseResult.getData() != null && 1.0 == ((Double) baseResult.getData()).doubleValue()) {
            // Action types 3 and 4 report a refresh; every other type reports a successful pin to
            // the top.
            if (actionType != 3 && actionType != 4) {
                activity.showToast("置顶成功");
            } else {
                activity.showToast("刷新成功");
            }
            activity.getDataFromServer();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
}
