/*
 * Captures the generic type List<TopBean> so Gson can parse a JSON array into it; the activity
 * reference is only stored.
 */
package com.valtevio.helpcat.activity;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TopBean;

import java.util.List;

class TaskListTypeToken extends TypeToken<List<TopBean>> {
    final TaskListActivity activity;
    TaskListTypeToken(TaskListActivity _outer_) {
        this.activity = _outer_;
    }
}
