/*
 * Gson type token that keeps the generic type List<TaskTypeBean.TaskTypesBean>, so a JSON array
 * can be parsed into that list.
 */
package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskTypeBean;

import java.util.List;

class TaskTypeListToken extends TypeToken<List<TaskTypeBean.TaskTypesBean>> {
    final TaskListFragment fragment;

    TaskTypeListToken(TaskListFragment fragment) {
        this.fragment = fragment;
    }
}
