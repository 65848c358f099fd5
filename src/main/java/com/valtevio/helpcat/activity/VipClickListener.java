/*
 * Opens VipActivity from TaskManageViewActivity when clicked, passing no extras, so VipActivity
 * receives no task context.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class VipClickListener implements View.OnClickListener {
    final TaskManageViewActivity activity;

    VipClickListener(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.newIntent(activity.activity)
                .to(VipActivity.class)
                .launch();
    }
}
