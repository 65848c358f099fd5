package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskManageBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * flatMap step for TaskManageActivity's paged load. For any page except the first, it saves the
 * reply's last id into the activity's offset, then emits the task list as one item. Page 1 leaves
 * offset as it was.
 */
class TaskManageListMapper implements Function<TaskManageBean, ObservableSource<List<TaskManageBean.TasksBean>>> {
  final TaskManageActivity activity;

  final int page;

  TaskManageListMapper(TaskManageActivity activity, int page) {
    this.activity = activity;
    this.page = page;
  }

  @Override
  public ObservableSource<List<TaskManageBean.TasksBean>> apply(TaskManageBean bean) throws Exception {
    if (page != 1) {
      activity.offset = bean.getLastID();
    }
    return Observable.fromArray(bean.getTasks());
  }
}
