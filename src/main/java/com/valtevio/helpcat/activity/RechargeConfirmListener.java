package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.e.a_2;

/**
 * On confirm, opens the assets screen so the user can recharge.
 */
class RechargeConfirmListener
    implements com.valtevio.helpcat.view.ConfirmDialog.OnConfirmListener
{
    final TaskManageSubmitClick submitClick;
    RechargeConfirmListener(TaskManageSubmitClick taskmanagesubmitclick)
    {
        submitClick = taskmanagesubmitclick;
    }

    @Override
    public void onConfirm()
    {
        a_2.newIntent(submitClick.activity.activity).to(MyAssetsActivity.class).launch();
    }
}
