package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Closes the given dialog; the activity is held but not used here.
 */
class TaskManageCloseClickListener implements View.OnClickListener {
  final TaskManageViewActivity activity;

  final e_2 dialog;

  TaskManageCloseClickListener(TaskManageViewActivity activity,
      e_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
