/*
 * Confirm callback with an empty body, so confirming triggers no action of its own.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.ConfirmDialog;

class TaskViewEmptyConfirmListener implements ConfirmDialog.OnConfirmListener {
  final TaskViewActivity activity;
  
  TaskViewEmptyConfirmListener(TaskViewActivity activity) {
    this.activity = activity;
  }
  
  public void onConfirm() {}
}
