/*
 * Handles the reply to a task status request on the task view screen. It parses the reply with
 * fastjson and stores the target user id. Status 1 marks the task active, shows the status
 * snackbar, and refreshes the step adapter; other statuses show toasts.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskViewStatusSubscriber
    extends MyProgressSubscriber<String>
{
    final TaskViewActivity activity;
    TaskViewStatusSubscriber(TaskViewActivity taskviewactivity, Context context)
    {
        super(context);
        activity = taskviewactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        try
        {
            BaseResult result = JSON.parseObject(s, BaseResult.class);
            // fastjson parses a nested JSON object into a JSONObject. Any other data shape shows
            // the reply's message.
            if (result.getData() instanceof JSONObject)
            {
                JSONObject jsonobject = (JSONObject)result.getData();
                // Tuid is stored before the status is checked, so it is updated even when the task
                // is paused or offline.
                activity.targetUserId = jsonobject.getInteger("Tuid");
                // If Status is missing, unboxing the null Integer throws. The catch below logs it
                // and shows nothing to the user.
                int status = jsonobject.getInteger("Status");
                // Only status 1 reaches the snackbar and adapter refresh. Statuses 2 and 3 have
                // their own toasts, and any other value shows the server's msg.
                switch (status)
                {
                default:
                    activity.showToast(result.getMsg());
                    return;

                case 2:
                    activity.showToast("\u4efb\u52a1\u5df2\u6682\u505c");
                    return;

                case 3:
                    activity.showToast("\u4efb\u52a1\u5df2\u4e0b\u7ebf");
                    return;

                case 1:
                    activity.taskInfo.setTStatus(1);
                    break;
                }
                activity.showStatusSnackbar();
                // The adapter is refreshed with code 1 and the activity's steps, after taskInfo
                // has been set to status 1.
                activity.adapter.upDate(1, activity.steps);
                return;
            } else
            {
                activity.showToast(result.getMessage());
                return;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
