package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.e.a_2;
import com.valtevio.helpcat.view.ConfirmDialog;

class TaskPublishConfirmListener implements ConfirmDialog.OnConfirmListener {
  final TaskPublishActivity activity;

  TaskPublishConfirmListener(TaskPublishActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    a_2.newIntent(activity.context).to(MyAssetsActivity.class).launch();
  }
}
