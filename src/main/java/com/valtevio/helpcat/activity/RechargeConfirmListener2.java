/*
 * Confirm handler for the low-balance dialog that TaskManageConfirmListener4 opens; it reaches the
 * activity through that parent and launches MyAssetsActivity to recharge.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;
import com.valtevio.helpcat.view.ConfirmDialog;

class RechargeConfirmListener2 implements ConfirmDialog.OnConfirmListener {
    final TaskManageConfirmListener4 parent;
    RechargeConfirmListener2(TaskManageConfirmListener4 parent) {
        this.parent = parent;
    }
    @Override
    public void onConfirm() {
        Router.newIntent(parent.activity.activity).to(MyAssetsActivity.class).launch();
    }
}
