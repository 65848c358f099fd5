/*
 * Click handler that opens VipActivity through Router, using the activity's activity field as the
 * context.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class TaskManageVipClickListener implements android.view.View.OnClickListener {
    final TaskManageViewActivity activity;
    TaskManageVipClickListener(TaskManageViewActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onClick(View p0) {
        Router.newIntent(activity.activity).to(VipActivity.class).launch();
    }
}
