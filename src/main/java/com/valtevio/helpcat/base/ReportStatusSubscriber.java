/*
 * Handles the reply to a report-status check. If the parsed data is true, it shows a toast that
 * feedback was already given. Otherwise it opens ReportActivity, passing the activity's taskId
 * under the key "id".
 */
package com.valtevio.helpcat.base;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.valtevio.helpcat.activity.ReportActivity;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ReportStatusSubscriber extends MyProgressSubscriber<String> {
    final BaseActivity activity;

    ReportStatusSubscriber(BaseActivity $this, Context context) {
        super(context);
        activity = $this;
    }

    @Override
    public void onSuccess(String ret) {
        // Raw generic parse: data comes back as Boolean, and a missing data field counts as
        // false.
        BaseResult<Boolean> baseResult = new Gson().fromJson(ret, BaseResult.class);
        if (Boolean.TRUE.equals(baseResult.getData())) {
            activity.showToast("您已经反馈过了，请不要重复反馈");
        } else {
            // The intent is built from the context held in the BaseActivity's activity field.
            Router.newIntent(activity.activity)
                    .putInt("id", activity.taskId)
                    .to(ReportActivity.class)
                    .launch();
        }
    }
}
