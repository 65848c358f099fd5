/*
 * Closes the DialogHelper dialog given at construction when clicked. The task view activity is
 * stored with it, but the click does not touch it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskViewDialogCloseListener implements View.OnClickListener {
  final DialogHelper dialog;
  final TaskViewActivity activity;

  TaskViewDialogCloseListener(TaskViewActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
