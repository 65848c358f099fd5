/*
 * Closes its dialog, then passes the activity's fastTime to saveFastTime. TaskManageRadioListener
 * sets fastTime to 60 or 30 before this confirm click.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskManageDismissRefreshListener implements View.OnClickListener {
  final DialogHelper dialog;
  final TaskManageViewActivity activity;

  TaskManageDismissRefreshListener(TaskManageViewActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
    activity.saveFastTime(activity.fastTime);
  }
}
