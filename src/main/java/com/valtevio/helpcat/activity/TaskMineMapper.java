/*
 * Unwraps a TaskMineBean into its task list for TaskMineActivity. Before emitting, it sets the
 * adapter's mine type to the activity's current taskType, so the adapter matches the tab that
 * requested the data.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.adapter.TaskMineAdapter;
import com.valtevio.helpcat.bean.TaskMineBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskMineMapper implements Function<TaskMineBean, ObservableSource<List<TaskMineBean.TasksBean>>> {
    TaskMineMapper(TaskMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<List<TaskMineBean.TasksBean>> apply(TaskMineBean data) throws Exception {
        ((TaskMineAdapter) activity.getAdapter()).setMineType(activity.taskType);
        return Observable.fromArray(data.getTasks());
    }

    final TaskMineActivity activity;
}
