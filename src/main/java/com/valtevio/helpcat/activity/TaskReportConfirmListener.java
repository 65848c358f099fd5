/*
 * Confirm action for a dialog on the report list. It closes the activity's confirmDialog first.
 * Type 1 calls checkTask on the row; any other type calls cancelTask with the row's TUID and task
 * ID as strings.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.ReportBean;
import com.valtevio.helpcat.view.ConfirmDialog;

class TaskReportConfirmListener implements ConfirmDialog.OnConfirmListener {
  final TaskReportActivity activity;
  
  final int type;
  
  final int position;
  
  TaskReportConfirmListener(TaskReportActivity activity, int type, int position) {
    this.activity = activity;
    this.type = type;
    this.position = position;
  }
  
  public void onConfirm() {
    this.activity.confirmDialog.close();
    if (this.type == 1) {
      this.activity.checkTask(this.position);
    } else {
      TaskReportActivity taskReportActivity = this.activity;
      ReportBean reportBean = taskReportActivity.getItem(this.position);
      StringBuilder stringBuilder = new StringBuilder();
      // Appending to an empty string turns each ID into text whatever its type, so a TUID of 42
      // becomes "42".
      stringBuilder.append("");
      stringBuilder.append(reportBean.getTUID());
      String str = stringBuilder.toString();
      stringBuilder = new StringBuilder();
      stringBuilder.append("");
      // The item is looked up again by the same position, so it is the same row as reportBean as
      // long as the list has not changed.
      stringBuilder.append(this.activity.getItem(this.position).getTaskID());
      taskReportActivity.cancelTask(str, stringBuilder.toString());
    } 
  }
}
