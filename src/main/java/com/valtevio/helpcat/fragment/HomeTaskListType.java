package com.valtevio.helpcat.fragment;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

// Gson type token for the home task list
class HomeTaskListType extends TypeToken<List<TaskBean.TasksBean>> {
    final HomeFragment fragment;

    HomeTaskListType(HomeFragment fragment) {
        this.fragment = fragment;
    }
}
