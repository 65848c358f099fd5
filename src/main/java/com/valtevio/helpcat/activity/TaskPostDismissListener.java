/*
 * Dismisses the day selection dialog of the task posting activity when the bound view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPostDismissListener implements View.OnClickListener {
  final TaskPostBaseActivity activity;

  TaskPostDismissListener(TaskPostBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.daySelectDialog.dismiss();
  }
}
