/*
 * A confirm listener whose onConfirm is empty, so confirming the dialog does nothing through this
 * class.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.ConfirmDialog;

class TaskManageConfirmStub implements ConfirmDialog.OnConfirmListener {
  final TaskManageViewActivity activity;

  TaskManageConfirmStub(TaskManageViewActivity activity) {
    this.activity = activity;
  }

  
  @Override
  public void onConfirm() {
  }
}
