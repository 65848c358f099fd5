package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Parses the report submit response; a data value of 1 means success and closes the screen.
 */
class ReportSubmitSubscriber extends MyProgressSubscriber<String> {
    final TaskPostReportActivity activity;
    ReportSubmitSubscriber(TaskPostReportActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(String s) {
        BaseResult result = JSON.parseObject(s,BaseResult.class);
        // The cast assumes data is a number; a missing data field counts as failure and a
        // non-numeric one throws here.
        if (result.getData() != null && 1 == (int)result.getData()) {
            activity.showToast("辩诉提交成功!");
            activity.finish();
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
