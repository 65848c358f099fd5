/*
 * Click handler that opens TaskManageActivity through Router, using the activity's activity field
 * as the context.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class ReadTaskManageClickListener implements View.OnClickListener {
    final ReadTaskActivity activity;
    ReadTaskManageClickListener(ReadTaskActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onClick(View p0) {
        Router.newIntent(activity.activity).to(TaskManageActivity.class).launch();
    }
}
