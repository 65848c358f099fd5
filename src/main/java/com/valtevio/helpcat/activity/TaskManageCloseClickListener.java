/*
 * Closes the DialogHelper given at construction. The click touches only the dialog, not the
 * activity it also holds.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskManageCloseClickListener implements View.OnClickListener {
  final TaskManageViewActivity activity;

  final DialogHelper dialog;

  TaskManageCloseClickListener(TaskManageViewActivity activity,
      DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
