/*
 * RxJava mapping step for TaskMineFragment that drops the rest of a TaskMineBean and emits its
 * task list as a single item, so downstream receives the whole list at once.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.bean.TaskMineBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskMineMapper implements Function<TaskMineBean, ObservableSource<List<TaskMineBean.TasksBean>>> {
    final TaskMineFragment fragment;

    TaskMineMapper(TaskMineFragment taskMineFragment) {
        fragment = taskMineFragment;
    }

    @Override
    public ObservableSource<List<TaskMineBean.TasksBean>> apply(TaskMineBean taskMineBean) throws Exception {
        return Observable.fromArray(new List[] {
                taskMineBean.getTasks()
        });
    }
}
