/*
 * Gson TypeToken subclass that keeps the generic type List<RefreshBean.TasksBean> at runtime, so
 * Gson can build a typed list.
 */
package com.valtevio.helpcat.activity;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.RefreshBean;

import java.util.List;

class RefreshTaskListToken extends TypeToken<List<RefreshBean.TasksBean>> {
    final SelectRefreshTaskActivity activity;

    RefreshTaskListToken(SelectRefreshTaskActivity activity) {
        this.activity = activity;
    }
}
