/*
 * Dismisses the hour selection dialog of the task posting activity when the bound view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPostDismissListener2 implements View.OnClickListener {
  final TaskPostBaseActivity activity;

  TaskPostDismissListener2(TaskPostBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hourSelectDialog.dismiss();
  }
}
