/*
 * Handles the reply to a settings request on the task management screen. A data value of 1 shows a
 * toast and reloads the task data from the server. Any other reply shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskManageSetSubscriber2
    extends MyProgressSubscriber<String>
{
    final TaskManageViewActivity activity;
    TaskManageSetSubscriber2(TaskManageViewActivity taskmanageviewactivity, Context context)
    {
        super(context);
        activity = taskmanageviewactivity;
    }

    @Override
    public void onSuccess(String s)
    {
        BaseResult result = (new Gson()).fromJson(s, BaseResult.class);
        // Gson stores the untyped data number as a Double, so 1.0 is the success value.
        if (result.getData() != null && 1.0D == ((Double)result.getData()).doubleValue())
        {
            activity.showToast("\u8bbe\u7f6e\u6210\u529f");
            // The reload makes the screen show the values the server saved after the change.
            activity.getDataFromServer();
            return;
        } else
        {
            activity.showToast(result.getMsg());
            return;
        }
    }
}
