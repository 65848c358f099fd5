/*
 * Confirm handler for a task-post dialog. Confirming opens the My Assets screen.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

/**
 * 任务发布确认对话框监听器，确认后跳转到我的资产
 */
class TaskPostConfirmListener implements ConfirmDialog.OnConfirmListener {
    final TaskPostBaseActivity activity;

    TaskPostConfirmListener(TaskPostBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        Router.newIntent(activity.activity).to(MyAssetsActivity.class).launch();
    }
}
