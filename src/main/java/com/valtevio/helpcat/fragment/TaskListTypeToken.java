/*
 * A Gson TypeToken subclass that captures the generic type List<TaskBean.TasksBean> for
 * deserialization, and it also keeps a HomeFragment reference.
 */
package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

/**
 * 任务列表类型令牌
 */
class TaskListTypeToken extends TypeToken<List<TaskBean.TasksBean>> {
    HomeFragment fragment;

    TaskListTypeToken(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
