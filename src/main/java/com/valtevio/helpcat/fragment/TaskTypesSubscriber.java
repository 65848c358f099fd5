/*
 * Loads the task types into TaskListFragment's full and filtered lists, then shows the type popup;
 * load errors are ignored, so no popup appears.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskTypeBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

class TaskTypesSubscriber extends MyProgressSubscriber<List<TaskTypeBean.TaskTypesBean>> {
    final TaskListFragment fragment;

    TaskTypesSubscriber(TaskListFragment taskListFragment, Context context) {
        super(context);
        fragment = taskListFragment;
    }

    @Override
    public void onSuccess(List<TaskTypeBean.TaskTypesBean> taskTypesBeans) {
        // Both lists are appended to, not cleared, so a second load repeats every type.
        fragment.allTypes.addAll(taskTypesBeans);
        fragment.filteredTypes.addAll(taskTypesBeans);
        fragment.showTypePopup();
    }

    @Override
    public void onError(ApiException e) {
    }
}
