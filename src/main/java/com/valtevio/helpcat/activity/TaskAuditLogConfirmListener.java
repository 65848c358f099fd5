/*
 * Confirm handler for the audit dialog, which closes the dialog first. For action 1 it submits the
 * audit of the item at position. For any other action it opens TaskPostReportActivity for a result
 * with request code 101, passing the item's TUID as id and its UID as cuid.
 */
package com.valtevio.helpcat.activity;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.view.ConfirmDialog;

class TaskAuditLogConfirmListener implements ConfirmDialog.OnConfirmListener {
  final int action;

  final TaskAuditLogActivity activity;

  final int position;

  TaskAuditLogConfirmListener(TaskAuditLogActivity activity, int action,
      int position) {
    this.activity = activity;
    this.action = action;
    this.position = position;
  }

  @Override
  public void onConfirm() {
    activity.auditDialog.close();
    if (action == 1) {
      activity.submitAudit(position);
    } else {
      Router.newIntent(activity.activity)
          .requestCode(101)
          .putInt("id", activity.getItem(position).getTUID())
          .putInt("cuid", activity.getItem(position).getUID())
          .to(TaskPostReportActivity.class)
          .launch();
    }
  }
}
