/*
 * Parses the feedback submission reply as a BaseResult. On success it confirms and closes the
 * report screen; any other result shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ReportSubscriber extends MyProgressSubscriber<String> {
    final ReportActivity activity;

    ReportSubscriber(ReportActivity paramReportActivity, Context paramContext) {
        super(paramContext);
        this.activity = paramReportActivity;
    }

    public void onSuccess(String s) {
        BaseResult b = new Gson().fromJson(s, BaseResult.class);
        // Gson maps an untyped JSON number to Double, so a reply with "data":1 becomes 1.0 and
        // counts as success. Null data goes to the message branch.
        if (b.getData() != null && 1.0 == ((Double) b.getData()).doubleValue()) {
            this.activity.showToast("反馈成功");
            this.activity.finish();
        } else {
            this.activity.showToast(b.getMsg());
        }
    }
}
