/*
 * Handles the task-type list. It shows the list's description in the hint view, caches the list as
 * JSON under taskTypes in FileCache, and appends it to the activity's taskTypes list.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.FileCache;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskTypeSubscriber extends MyProgressSubscriber<TaskTypeBean> {

    TaskTypeSubscriber(TaskTypeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final TaskTypeBean bean) {
        activity.hint.setText(bean.getTypeDesc());
        FileCache.get(activity.activity).put("taskTypes", JSON.toJSONString(bean.getTaskTypes()));
        // Appends to whatever the list already holds.
        activity.taskTypes.addAll(bean.getTaskTypes());
    }

    private final TaskTypeActivity activity;
}
