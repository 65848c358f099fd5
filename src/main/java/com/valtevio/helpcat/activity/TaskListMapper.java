/*
 * Turns one page of task data into the list of tasks to show. From the second page on, it stores
 * that page's last ID in TaskListActivity's offset for the next request.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class TaskListMapper implements Function<TaskBean, ObservableSource<List<TaskBean.TasksBean>>> {
    final int page;
    final TaskListActivity activity;

    TaskListMapper(TaskListActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(TaskBean detailBean) throws Exception {
        if (page != 1) {
            activity.offset = detailBean.getLastID();
        }
        // Emits the whole task list as a single item; page 1 leaves the offset as it was.
        return Observable.fromArray(detailBean.getTasks());
    }
}
