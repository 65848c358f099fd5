/*
 * Rebuilds StickManageActivity's two pinned-slot lists from the server response: four home slots
 * and two task slots. Each slot is first filled with an empty TasksBean placeholder. Every
 * returned task then replaces the placeholder at its position, in the home list when BType is 1
 * and in the task list otherwise. Finally both adapters are refreshed and the display-time tips
 * are shown.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.StickManageBean;
import com.valtevio.helpcat.bean.TaskBean.TasksBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.List;

class StickManageSubscriber extends MyProgressSubscriber<StickManageBean> {
    StickManageSubscriber(StickManageActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(final StickManageBean data) {
        if (data != null) {
            activity.homeTaskList.clear();
            activity.taskList.clear();
            for (int k = 0; k < 4; k++) {
                activity.homeTaskList.add(new TasksBean());
            }
            for (int k = 0; k < 2; k++) {
                activity.taskList.add(new TasksBean());
            }
            List<TasksBean> list = data.getBTask();
            for (TasksBean bean : list) {
                int pos = bean.getPosition();
                int type = bean.getBType();
                if (type == 1) {
                    // Positions are 1-based, so position 1 lands at index 0. A position outside
                    // 1..4 for home or 1..2 for the task list makes set throw
                    // IndexOutOfBoundsException.
                    activity.homeTaskList.set(pos-1, bean);
                } else {
                    activity.taskList.set(pos-1, bean);
                }
            }

            activity.homeAdapter.notifyDataSetChanged();
            activity.taskAdapter.notifyDataSetChanged();

            String showTips = data.getShowTips();
            activity.tvShowTime.setText("展示时间：\n" + showTips);
        }
    }
    final StickManageActivity activity;
}
