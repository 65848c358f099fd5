/*
 * Dismisses TaskManageActivity's cancelDialog on click; the field is read at click time, so it has
 * to be assigned before the click arrives.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskManageDismissListener implements View.OnClickListener {
  final TaskManageActivity activity;

  TaskManageDismissListener(TaskManageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.cancelDialog.dismiss();
  }
}
