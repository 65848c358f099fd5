/*
 * Turns one page of a user's tasks into an observable of its task list. For any type other than 1,
 * it also saves the page's last ID as the activity's offset.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

class TaskUserInfoTasksMapper implements io.reactivex.functions.Function<TaskBean, io.reactivex.ObservableSource<List<TaskBean.TasksBean>>> {
    TaskUserInfoTasksMapper(TaskUserInfoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    final TaskUserInfoActivity activity;
    final int type;

    @Override
    public io.reactivex.ObservableSource<List<TaskBean.TasksBean>> apply(TaskBean tBean) throws Exception {

        if (type != 1) {
            activity.offset = tBean.getLastID();
        }
        // fromArray receives a single List here, so it emits that whole list once rather than
        // emitting each task.
        return io.reactivex.Observable.fromArray(tBean.getTasks());
    }
}
