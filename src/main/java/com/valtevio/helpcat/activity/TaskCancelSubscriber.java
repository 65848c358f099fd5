/*
 * Handles a task-cancel reply for one list position in TaskManageActivity. Gson parses the raw
 * JSON into BaseResult, and the data value picks the outcome. 0 shows the server message, 1 caches
 * the task's ID under "isCancel" and refreshes, 2 says tasks in progress block cancelling.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.FileCache;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskCancelSubscriber extends MyProgressSubscriber<String> {
    final TaskManageActivity activity;
    final int position;

    TaskCancelSubscriber(TaskManageActivity activity, Context context, int position) {
        super(context);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onSuccess(String data) {
        Gson gson = new Gson();
        BaseResult baseResult = gson.fromJson(data, BaseResult.class);

        String msg = baseResult.getMsg();
        // Gson maps untyped JSON numbers to Double, hence this cast; a null value becomes 0 below.
        Double resultValue = (Double) baseResult.getData();
        Double result = new Double(resultValue == null ? 0 : resultValue);
        // intValue truncates, e.g. 1.0 becomes 1. Codes other than 0, 1 and 2 do nothing.
        Integer resultCode = result.intValue();
        switch (resultCode) {
            case 0:
                activity.showToast(msg);
                break;
            case 1:
                // Reads the item at the position captured at construction, before refresh reloads
                // the list.
                FileCache.get(activity.activity).put("isCancel", activity.getItem(position).getTaskID());
                activity.refresh();
                break;
            case 2:
                activity.showToast("有进行中的任务不能取消");
                break;
        }
    }
}
