/*
 * Gson type token capturing List<TaskBean.TasksBean>, keeping the element type for deserializing
 * TaskListFragment's task list.
 */
package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

class TaskListTypeToken2 extends TypeToken<List<TaskBean.TasksBean>> {
    final TaskListFragment fragment;

    TaskListTypeToken2(TaskListFragment taskListFragment) {
        fragment = taskListFragment;
    }
}
