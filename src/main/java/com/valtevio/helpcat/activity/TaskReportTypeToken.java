/*
 * Captures the generic type List<ReportBean> so Gson can parse a JSON array into it; the activity
 * reference is only stored.
 */
package com.valtevio.helpcat.activity;

import com.google.gson.reflect.TypeToken;
import com.valtevio.helpcat.bean.ReportBean;

import java.util.List;

class TaskReportTypeToken extends TypeToken<List<ReportBean>> {
    final TaskReportActivity activity;
    TaskReportTypeToken(TaskReportActivity _outer_) {
        this.activity = _outer_;
    }
}
