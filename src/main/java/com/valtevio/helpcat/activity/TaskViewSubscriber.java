/*
 * Handles the server reply after a task is submitted from TaskViewActivity. The JSON string is
 * parsed into BaseResult, and its integer data picks the outcome. A value of 1 opens the
 * submit-success screen and closes this one, 2 and 3 show task-paused or task-completed toasts,
 * and anything else shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskViewSubscriber extends MyProgressSubscriber<String> {

    final TaskViewActivity activity;

    TaskViewSubscriber(TaskViewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult result = JSON.parseObject(s, BaseResult.class);
        // data is cast to Integer; null data falls to default, a non-integer value throws here.
        switch (result.getData() == null ? 0 : (Integer) result.getData()) {
            case 1:
                // targetUserId, the task's type ID and its check hours are passed as strings under
                // tuid, typeid and auditTime.
                Router.newIntent(activity.activity)
                        .putString("tuid", activity.targetUserId + "")
                        .putString("typeid", activity.taskInfo.getTypeID() + "")
                        .putString("auditTime", activity.taskInfo.getCheckHour() + "")
                        .to(SubmitTaskSuccessActivity.class)
                        .launch();
                // Finishing after the launch removes this task view from the back stack.
                activity.finish();
                break;
            case 2:
                activity.showToast("任务已暂停");
                break;
            case 3:
                activity.showToast("任务已完成");
                break;
            default:
                activity.showToast(result.getMsg());
                break;
        }
    }
}
