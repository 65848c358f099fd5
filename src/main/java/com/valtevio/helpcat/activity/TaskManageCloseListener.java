/*
 * Click listener that closes the DialogHelper it was built with when its view is clicked; that
 * dialog instance is fixed at construction.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskManageCloseListener implements View.OnClickListener {
  final TaskManageActivity activity;

  final DialogHelper dialog;

  TaskManageCloseListener(TaskManageActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.close();
  }
}
