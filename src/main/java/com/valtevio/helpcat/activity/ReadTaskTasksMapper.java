package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.ReadTaskBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Turns a page response into its task list and saves offset for paging.
 */
class ReadTaskTasksMapper implements Function<ReadTaskBean, ObservableSource<List<ReadTaskBean.TasksBean>>> {
    final ReadTaskActivity activity;
    final int page;
    ReadTaskTasksMapper(ReadTaskActivity _outer_, int page) {
        this.activity = _outer_;
        this.page = page;
    }
    @Override
    public ObservableSource<List<ReadTaskBean.TasksBean>> apply(ReadTaskBean readTaskBean) throws Exception {
        // offset is updated only after page 1, so the first page does not set the paging cursor.
        if (page != 1) {
            activity.offset = readTaskBean.getLastID();
        }
        return Observable.fromArray(readTaskBean.getTasks());
    }
}
