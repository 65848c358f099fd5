package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

class TaskManageCloseListener implements View.OnClickListener {
  final TaskManageActivity activity;

  final e_2 dialog;

  TaskManageCloseListener(TaskManageActivity activity, e_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.close();
  }
}
