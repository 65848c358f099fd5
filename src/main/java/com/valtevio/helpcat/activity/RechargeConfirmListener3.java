/*
 * Confirm action for the low-balance dialog that TaskManageCountConfirmListener opens. Confirming
 * opens MyAssetsActivity, using the context held by that listener's activity.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class RechargeConfirmListener3 implements ConfirmDialog.OnConfirmListener {
  final TaskManageCountConfirmListener listener;
  
  RechargeConfirmListener3(TaskManageCountConfirmListener listener) {
    this.listener = listener;
  }
  
  public void onConfirm() {
    Router.newIntent(this.listener.activity.activity).to(com.valtevio.helpcat.activity.MyAssetsActivity.class).launch();
  }
}
