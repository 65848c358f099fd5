/*
 * Closes the DialogHelper passed in at construction. It does not finish or otherwise change the
 * TaskViewActivity it also holds.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskViewCloseClickListener implements View.OnClickListener {
  final TaskViewActivity activity;

  final DialogHelper dialog;

  TaskViewCloseClickListener(TaskViewActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
