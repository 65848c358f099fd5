/*
 * Item click handler for StickManageActivity's reward-hall slots: a slot with a title opens its
 * task details, and an empty slot opens StickActivity to fill that position.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;

class StickManageEmptyClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StickManageActivity activity;

    StickManageEmptyClickListener(StickManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The title is read from taskList but the IDs come from taskAdapter's data at the same
        // index, so both must hold the same items in the same order, and position must lie within
        // taskList.
        String url = activity.taskList.get(position).getTitle();
        if (url != null && !TextUtils.isEmpty(url)) {
            // id and browse are the tapped item's getTaskID and getIsMPV values.
            Router.newIntent(activity.activity)
                    .putInt("id", activity.taskAdapter.getData().get(position).getTaskID())
                    .putInt("browse", activity.taskAdapter.getData().get(position).getIsMPV())
                    .to(TaskViewActivity.class)
                    .launch();
        } else {
            // Empty slot: open the page for sticking a task to this reward hall position
            String s;
            // Only positions 0 and 1 have labels, and any other position reuses "一" while still
            // sending its real value, so position 3 gives the title "悬赏大厅位置一" with position 3.
            switch (position) {
                case 0:
                    s = "一";
                    break;
                case 1:
                    s = "二";
                    break;
                default:
                    s = "一";
                    break;
            }
            Router.newIntent(activity.activity)
                    .putString("title", "悬赏大厅位置" + s)
                    .putInt("position", position)
                    .to(StickActivity.class)
                    .launch();
        }

    }
}
