/*
 * When the dialog is confirmed, opens TaskPublishActivity with taskId6 passed as the "id" extra
 * and checkStatus passed as the "status" extra.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class TaskManageConfirmPublishListener implements ConfirmDialog.OnConfirmListener {
  final TaskManageViewActivity activity;

  TaskManageConfirmPublishListener(TaskManageViewActivity activity) {
    this.activity = activity;
  }

  
  @Override
  public void onConfirm() {
      // Both values are read when the user confirms, not when the listener is built.
      Router.newIntent(activity.activity)
              .putInt("id",activity.taskId6)
              .putInt("status",activity.checkStatus)
              .to(TaskPublishActivity.class)
              .launch();
  }
}
