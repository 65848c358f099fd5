/*
 * Appends a fetched task list to SubmitTaskSuccessActivity's tasks and tells its adapter to
 * redraw.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class SubmitTaskListSubscriber extends MyProgressSubscriber<List<TaskBean.TasksBean>> {
    final SubmitTaskSuccessActivity activity;

    SubmitTaskListSubscriber(SubmitTaskSuccessActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TaskBean.TasksBean> tasksBeans) {
        if (tasksBeans != null) {
            // addAll appends, so a second successful load adds to the rows already there instead
            // of replacing them; a null list changes nothing.
            activity.tasks.addAll(tasksBeans);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
