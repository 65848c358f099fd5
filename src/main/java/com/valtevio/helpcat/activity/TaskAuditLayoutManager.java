/*
 * A linear layout manager for the task-audit list. canScrollVertically always returns false, so
 * the list never scrolls vertically by itself.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class TaskAuditLayoutManager extends LinearLayoutManager {
  TaskAuditLayoutManager(TaskAuditActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  final TaskAuditActivity activity;

  @Override
  public boolean canScrollVertically() {
    return false;
  }
}
