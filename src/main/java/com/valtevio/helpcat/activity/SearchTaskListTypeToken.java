/*
 * TypeToken subclass that captures List<TaskBean.TasksBean>, so Gson can deserialize a JSON array
 * into that generic list.
 */
package com.valtevio.helpcat.activity;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

class SearchTaskListTypeToken extends TypeToken<List<TaskBean.TasksBean>> {
  final SearchActivity activity;

  SearchTaskListTypeToken(SearchActivity activity) {
    this.activity = activity;
  }
}
