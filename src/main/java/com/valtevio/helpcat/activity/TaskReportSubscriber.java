package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Shows a toast and closes the screen when data equals 1; otherwise shows the server message.
 */
class TaskReportSubscriber extends MyProgressSubscriber<String> {
    final TaskPostReportActivity activity;

    TaskReportSubscriber(TaskPostReportActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusBean) {
        BaseResult<Double> result = new Gson().fromJson(statusBean, BaseResult.class);
        // Gson produces a Double here, and comparing it with 1 unboxes it, so a null data value
        // is checked first and counts as failure.
        if (result.getData() != null && result.getData() == 1) {
            activity.showToast("举报成功");
            activity.finish();
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
