package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

class TaskUserInfoTasksMapper implements io.reactivex.d.o<TaskBean, io.reactivex.B<List<TaskBean.TasksBean>>> {
    TaskUserInfoTasksMapper(TaskUserInfoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    final TaskUserInfoActivity activity;
    final int type;

    @Override
    public io.reactivex.B<List<TaskBean.TasksBean>> apply(TaskBean tBean) throws Exception {

        if (type != 1) {
            activity.lastId = tBean.getLastID();
        }
        return io.reactivex.x.fromArray(tBean.getTasks());
    }
}
