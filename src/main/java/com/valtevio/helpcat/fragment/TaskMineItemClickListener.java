package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.bean.TaskMineBean;

/**
 * Acts on one row of the user's task list; type is passed on to cancelTask unchanged.
 */
class TaskMineItemClickListener implements View.OnClickListener {
    final TaskMineFragment fragment;
    final int position;
    final int type;

    TaskMineItemClickListener(TaskMineFragment taskMineFragment, int position, int type) {
        this.fragment = taskMineFragment;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The ids are sent as strings, so they are built by string concatenation. position must
        // still be valid when the click happens.
        String tuid = ((TaskMineBean.TasksBean) fragment.getItem(position)).getTUID() + "";
        String taskId = ((TaskMineBean.TasksBean) fragment.getItem(position)).getTaskID() + "";
        fragment.cancelTask(position, type, tuid, taskId);
    }
}
