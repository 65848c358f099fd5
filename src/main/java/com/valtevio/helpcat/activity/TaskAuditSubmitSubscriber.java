/*
 * Handles the server's reply to an audit action on the audit screen. A data value of 1 counts as
 * success. On success it shows a toast and marks the current task in the shared taskList. It then
 * either opens the next task in the list or closes the screen. Any other reply shows the server's
 * message instead.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.bean.TaskAuditLogBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * The action code passed in decides which status is written after success; it is fixed at
 * construction for that single request.
 */
class TaskAuditSubmitSubscriber
    extends MyProgressSubscriber<String>
{
    final TaskAuditActivity activity;
    final int action;
    TaskAuditSubmitSubscriber(TaskAuditActivity taskauditactivity, Context context, int i)
    {
        super(context);
        activity = taskauditactivity;
        action = i;
    }

    @Override
    public void onSuccess(String s)
    {
        // Gson turns a JSON number in an Object-typed field into a Double, which is why data is
        // cast to Double and compared with 1.0.
        BaseResult result = (new Gson()).fromJson(s, BaseResult.class);
        if (result.getData() != null && ((Double)result.getData()).doubleValue() == 1.0D)
        {
            // Action 1 marks the current task of the list as status 4; any other action marks it as
            // status 5. A single-record screen has no list to mark.
            if (action == 1)
            {
                activity.showToast("\u5ba1\u6838\u6210\u529f");
                if (activity.taskList != null) activity.taskList.get(activity.position).setStatus(4);
            } else
            {
                activity.showToast("\u64cd\u4f5c\u6210\u529f");
                if (activity.taskList != null) activity.taskList.get(activity.position).setStatus(5);
            }
            // In list mode, the next task is opened in a new audit screen with the same list and
            // the position plus one, and this screen finishes. For example, at position 2 in a
            // list of 5, the task at index 3 is opened.
            if (!activity.isSingle)
            {
                if (activity.taskList != null && activity.taskList.size() > 0)
                {
                    // When this is the last task (position equals size minus 1), the screen just
                    // closes. If the list is null or empty, the screen stays open.
                    if (activity.position < activity.taskList.size() - 1)
                    {
                        TaskAuditLogBean.TasksBean bean = activity.taskList.get(activity.position + 1);
                        int i = bean.getTUID();
                        int j = bean.getUID();
                        // The same taskList object is passed on, so the status set above travels
                        // with it to the next screen.
                        TaskAuditActivity.startActivity(activity.activity, i, j, activity.position + 1, activity.taskList);
                        activity.finish();
                        return;
                    } else
                    {
                        activity.finish();
                        return;
                    }
                }
            } else
            {
                activity.finish();
                return;
            }
        } else
        {
            activity.showToast(result.getMsg());
            return;
        }
    }
}
