/*
 * Takes the task list returned by getBTask from a StickBean response and emits it as a single
 * item. Unlike the paged mappers, it changes no offset on SelectTaskActivity.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.StickBean;
import com.valtevio.helpcat.bean.TaskBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class StickTaskMapper implements Function<StickBean, ObservableSource<List<TaskBean.TasksBean>>> {
    final SelectTaskActivity activity;

    StickTaskMapper(SelectTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(StickBean taskBean) throws Exception {
        return Observable.fromArray(taskBean.getBTask());
    }
}
