package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Closes the dialog and then saves the chosen fast time.
 */
class TaskManageDismissRefreshListener implements View.OnClickListener {
  final e_2 dialog;
  final TaskManageViewActivity activity;

  TaskManageDismissRefreshListener(TaskManageViewActivity activity, e_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
    activity.saveFastTime(activity.fastTime);
  }
}
