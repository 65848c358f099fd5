/*
 * Progress subscriber that hands the fetched audit-log counts straight to the activity's
 * updateTabs. Errors go to the MyProgressSubscriber base, because onError is not overridden.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.TaskAuditLogNumBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskAuditLogNumSubscriber extends MyProgressSubscriber<TaskAuditLogNumBean> {
  final TaskAuditLogActivity activity;

  TaskAuditLogNumSubscriber(TaskAuditLogActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(TaskAuditLogNumBean numBeanResult) {
    activity.updateTabs(numBeanResult);
  }
}
