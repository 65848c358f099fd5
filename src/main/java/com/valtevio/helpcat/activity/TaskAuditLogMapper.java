/*
 * Unwraps an audit-log page into its tasks list. Unless loadType is 1, it first saves the page's
 * last id to the activity's offset, so the offset is updated before downstream code sees the list.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskAuditLogBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskAuditLogMapper implements Function<TaskAuditLogBean, ObservableSource<List<TaskAuditLogBean.TasksBean>>> {
  final TaskAuditLogActivity activity;

  final int loadType;

  TaskAuditLogMapper(TaskAuditLogActivity activity, int loadType) {
    this.activity = activity;
    this.loadType = loadType;
  }

  @Override
  public ObservableSource<List<TaskAuditLogBean.TasksBean>> apply(TaskAuditLogBean logBean) throws Exception {
    // Keep the last id so the next page continues from it
    if (loadType != 1) {
      activity.offset = logBean.getLastID();
    }
    // A single-argument fromArray emits the whole list as one item.
    return Observable.fromArray(logBean.getTasks());
  }
}
