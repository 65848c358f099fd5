/*
 * Opens TaskViewActivity for a tapped stick task, passing the task's ID as id and its IsMPV value
 * as browse.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.activity.TaskViewActivity;
import com.valtevio.helpcat.bean.TaskBean;

class TaskItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TaskListFragment fragment;

    TaskItemClickListener(TaskListFragment taskListFragment) {
        fragment = taskListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from stickAdapter rather than the adapter argument, so this listener only lines up
        // with positions from that adapter.
        TaskBean.TasksBean tasksBean = fragment.stickAdapter.getData().get(position);
        int id = tasksBean.getTaskID();
        cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).putInt("id", id).putInt("browse", tasksBean.getIsMPV()).to(TaskViewActivity.class).launch();
    }
}
