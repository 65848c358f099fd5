package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Closes the given task view dialog without any other effect.
 */
class TaskViewCloseClickListener implements View.OnClickListener {
  final TaskViewActivity activity;

  final e_2 dialog;

  TaskViewCloseClickListener(TaskViewActivity activity, e_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.close();
  }
}
