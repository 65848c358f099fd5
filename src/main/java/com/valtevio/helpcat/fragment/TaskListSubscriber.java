/*
 * Places the stick tasks returned for TaskListFragment into two fixed slots by each task's
 * position, then refreshes the stick adapter.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class TaskListSubscriber extends MyProgressSubscriber<List<TaskBean.TasksBean>> {
    final TaskListFragment fragment;

    TaskListSubscriber(TaskListFragment taskListFragment, Context context) {
        super(context);
        fragment = taskListFragment;
    }

    @Override
    public void onSuccess(List<TaskBean.TasksBean> tasksBeans) {
        if (tasksBeans != null) {
            try {
                fragment.stickTasks.clear();
                // Two fixed slots, each filled by the task whose 1-based position matches
                for (int i = 0; i < 2; i++) {
                    // A slot that no task claims keeps this empty placeholder bean.
                    fragment.stickTasks.add(new TaskBean.TasksBean());
                }
                int size = tasksBeans.size();
                for (int i = 0; i < size; i++) {
                    TaskBean.TasksBean bean = tasksBeans.get(i);
                    int position = bean.getPosition();

                    // Position 1 fills index 0 and position 2 fills index 1. A later task with the
                    // same position replaces the earlier one, and any other position throws, which
                    // the catch prints and which skips the adapter refresh.
                    fragment.stickTasks.set(position - 1, bean);
                }
                fragment.stickAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
