/*
 * When the confirm dialog is accepted, opens MyAssetsActivity from the publishing activity's
 * context, which takes the user to the screen that offers recharge.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;
import com.valtevio.helpcat.view.ConfirmDialog;

class TaskPublishConfirmListener implements ConfirmDialog.OnConfirmListener {
  final TaskPublishActivity activity;

  TaskPublishConfirmListener(TaskPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    Router.newIntent(activity.context).to(MyAssetsActivity.class).launch();
  }
}
