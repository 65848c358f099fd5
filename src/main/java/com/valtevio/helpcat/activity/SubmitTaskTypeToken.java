/*
 * Holds the generic type List<TaskBean.TasksBean> so that Gson can read a JSON array into a list
 * of that element type.
 */
package com.valtevio.helpcat.activity;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.TaskBean;

import java.util.List;

class SubmitTaskTypeToken extends TypeToken<List<TaskBean.TasksBean>> {

    final SubmitTaskSuccessActivity activity;

    SubmitTaskTypeToken(SubmitTaskSuccessActivity submitTaskSuccessActivity) {
        this.activity = submitTaskSuccessActivity;
    }
}
