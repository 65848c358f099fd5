/*
 * Turns a TaskBean response into an Observable that emits the whole task list as one item, and
 * records the paging cursor on the activity along the way.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class GsouAuthTaskMapper implements Function<TaskBean, ObservableSource<List<TaskBean.TasksBean>>> {
    final GsouAuthActivity activity;
    final int type;

    GsouAuthTaskMapper(GsouAuthActivity activity, int i) {
        this.activity = activity;
        this.type = i;
    }

    @Override
    public ObservableSource<List<TaskBean.TasksBean>> apply(TaskBean result) throws Exception {
        // Type 1 leaves the activity's offset as it is. Every other type copies the result's last
        // ID into it.
        if (this.type != 1) {
            this.activity.offset = result.getLastID();
        }
        return Observable.fromArray(result.getTasks());
    }
}
