/*
 * Confirm handler for a dialog in the task-manage flow. On confirm it launches MyAssetsActivity,
 * using the activity reached through the owning TaskManageConfirmListener2 as the starting
 * context.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class MyAssetsConfirmListener implements ConfirmDialog.OnConfirmListener {
    MyAssetsConfirmListener(final TaskManageConfirmListener2 listener) {
        owner = listener;
    }

    @Override
    public void onConfirm() {
        Router.newIntent(owner.taskManageViewActivity.activity).to(MyAssetsActivity.class).launch();
    }
    final TaskManageConfirmListener2 owner;
}
