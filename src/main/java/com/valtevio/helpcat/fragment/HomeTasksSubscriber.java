/*
 * Receives the home screen's pinned tasks, places each one into a fixed four-slot list shared with
 * the fragment's stick adapter, then refreshes that adapter. A null list leaves everything
 * unchanged.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class HomeTasksSubscriber extends MyProgressSubscriber<List<TaskBean.TasksBean>> {

    final HomeFragment homeFragment;

    HomeTasksSubscriber(HomeFragment homeFragment, Context context) {
        super(context);
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(List<TaskBean.TasksBean> bean) {
        if (bean != null) {
            try {
                homeFragment.stickTasks.clear();
                // Slots start as blank beans so that set can place each task by its position; a
                // task with position 3 lands at index 2. A position outside 1 to 4 throws, is
                // caught below and skips the refresh. A repeated position keeps the later task.
                for (int i = 0; i < 4; i++) {
                    homeFragment.stickTasks.add(new TaskBean.TasksBean());
                }
                for (TaskBean.TasksBean task : bean) {
                    int position = task.getPosition();
                    homeFragment.stickTasks.set(position - 1, task);
                }
                homeFragment.stickAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
