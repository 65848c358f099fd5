package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Handles the audit response, where a data value of 1 means success.
 */
class TaskAuditSubscriber2 extends MyProgressSubscriber<String> {
    final TaskAuditLogActivity activity;

    TaskAuditSubscriber2(TaskAuditLogActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String statusBean) {
        BaseResult result = new Gson().fromJson(statusBean, BaseResult.class);
        // Gson parses untyped JSON numbers as Double, so data is cast to double; a null data value
        // counts as failure.
        if (result.getData() != null && 1 == (double) result.getData()) {
            activity.showToast("审核成功");
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
