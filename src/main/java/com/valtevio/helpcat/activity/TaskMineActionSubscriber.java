/*
 * Handles the reply to a delete or cancel on TaskMineActivity. On success it shows the toast that
 * matches the action and refreshes the list; otherwise it shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskMineActionSubscriber extends MyProgressSubscriber<String> {

    final TaskMineActivity activity;
    final int action;

    TaskMineActionSubscriber(TaskMineActivity activity, Context context, int action) {
        super(context);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(String s) {
        // Parsed into a raw BaseResult, Gson turns the JSON number into a Double, so success means
        // data equal to 1.0; null data counts as failure.
        BaseResult<Double> baseResult = new Gson().fromJson(s, BaseResult.class);
        Double data = baseResult.getData();
        if (data != null && data == 1.0) {
            if (action == 1) activity.showToast("删除成功");
            else activity.showToast("取消成功");
            activity.refresh();
        } else activity.showToast(baseResult.getMsg());
    }
}
