/*
 * Item click handler for StickManageActivity's home slots: a slot with a title opens its task
 * details, and an empty one opens StickActivity for that home position.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;

class StickManageTaskClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StickManageActivity activity;

    StickManageTaskClickListener(StickManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The title comes from homeTaskList but the IDs come from homeAdapter's data at the same
        // index, so both must hold the same items in the same order, and position must lie within
        // homeTaskList.
        String url = activity.homeTaskList.get(position).getTitle();
        if (url != null && !TextUtils.isEmpty(url)) {
            Router.newIntent(activity.activity)
                    .putInt("id", activity.homeAdapter.getData().get(position).getTaskID())
                    .putInt("browse", activity.homeAdapter.getData().get(position).getIsMPV())
                    .to(TaskViewActivity.class)
                    .launch();
        } else {
            // Empty slot: open the page for sticking a task to this home position
            String s;
            // Positions 0 to 3 map to "一" through "四", so position 2 yields the title "首页位置三", and
            // any other position falls back to "一" while still sending its real value.
            switch (position) {
                case 0:
                    s = "一";
                    break;
                case 1:
                    s = "二";
                    break;
                case 2:
                    s = "三";
                    break;
                case 3:
                    s = "四";
                    break;
                default:
                    s = "一";
                    break;
            }
            Router.newIntent(activity.activity)
                    .putString("title", "首页位置" + s)
                    .putInt("position", position)
                    .to(StickActivity.class)
                    .launch();
        }

    }
}
