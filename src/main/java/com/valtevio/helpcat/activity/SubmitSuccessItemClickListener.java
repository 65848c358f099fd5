/*
 * Opens TaskViewActivity for a tapped task in SubmitTaskSuccessActivity's list. It passes the
 * task's getTaskID as "id" and its getIsMPV as "browse". position indexes activity.tasks directly,
 * so that list must hold the adapter's data in the same order.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;

class SubmitSuccessItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    SubmitSuccessItemClickListener(SubmitTaskSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Router.newIntent(activity.activity)
                .putInt("id", activity.tasks.get(position).getTaskID())
                .putInt("browse", activity.tasks.get(position).getIsMPV())
                .to(TaskViewActivity.class)
                .launch();
    }
    final SubmitTaskSuccessActivity activity;
}
