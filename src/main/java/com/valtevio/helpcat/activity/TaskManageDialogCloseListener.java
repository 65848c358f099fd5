/*
 * Closes the DialogHelper dialog it was built with when clicked. The task manage activity is
 * stored alongside it, but the click does not touch it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskManageDialogCloseListener implements View.OnClickListener {
  final DialogHelper dialog;
  final TaskManageViewActivity activity;

  TaskManageDialogCloseListener(TaskManageViewActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
