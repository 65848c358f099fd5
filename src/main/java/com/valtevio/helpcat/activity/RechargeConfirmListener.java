/*
 * Handles a press on the confirm button of the low-balance dialog that TaskManageSubmitClick
 * shows, and opens MyAssetsActivity from that click's activity.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

class RechargeConfirmListener
    implements com.valtevio.helpcat.view.ConfirmDialog.OnConfirmListener
{
    /**
     * The submitting click listener, kept so the activity's context can be reached when the dialog
     * is confirmed.
     */
    final TaskManageSubmitClick submitClick;
    RechargeConfirmListener(TaskManageSubmitClick taskmanagesubmitclick)
    {
        submitClick = taskmanagesubmitclick;
    }

    @Override
    public void onConfirm()
    {
        Router.newIntent(submitClick.activity.activity).to(MyAssetsActivity.class).launch();
    }
}
