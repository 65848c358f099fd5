/*
 * Maps a task response to its task list, which is emitted as one item. Unless the page type is 1,
 * it also copies the response's last ID into the fragment's offset.
 */
package com.valtevio.helpcat.fragment;

import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class TaskListMapper implements Function<TaskBean, ObservableSource<List<TaskBean.TasksBean>>> {

    final TaskListFragment fragment;
    final int pageType;

    TaskListMapper(TaskListFragment fragment, int pageType) {
        this.fragment = fragment;
        this.pageType = pageType;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(TaskBean topBean) throws Exception {
        // With page type 1 the fragment's offset keeps its previous value. Any other page type
        // overwrites it with this response's last ID.
        if (pageType != 1) {
            fragment.offset = topBean.getLastID();
        }
        return Observable.fromArray(topBean.getTasks());
    }
}
