/*
 * Confirm-dialog listener for the share-publish screen. Confirming opens MyAssetsActivity with no
 * extras, and this screen is not finished.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class TaskSharePublishConfirmListener implements ConfirmDialog.OnConfirmListener {
    final TaskSharePublishActivity activity;
    TaskSharePublishConfirmListener(TaskSharePublishActivity a) {
        activity =a;
    }
    @Override
    public void onConfirm() {
        Router.newIntent(activity.activity)
                .to(MyAssetsActivity.class)
                .launch();
    }
}
