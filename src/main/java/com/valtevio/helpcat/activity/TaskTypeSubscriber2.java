/*
 * Adds the task types from the response to both allTypes and displayedTypes on TaskListActivity,
 * then builds the type popup.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskTypeSubscriber2 extends MyProgressSubscriber<TaskTypeBean> {
    final TaskListActivity activity;

    TaskTypeSubscriber2(TaskListActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(TaskTypeBean typeBean) {
        activity.allTypes.addAll(typeBean.getTaskTypes());
        activity.displayedTypes.addAll(typeBean.getTaskTypes());
        // Called after both lists are filled so the popup sees the types. A second response would
        // append the same types again, because addAll keeps duplicates.
        activity.initTypePopup();

    }
}
