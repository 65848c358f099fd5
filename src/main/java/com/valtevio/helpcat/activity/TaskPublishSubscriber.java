/*
 * Handles the server reply after a task is published or edited. Gson parses it into BaseResult,
 * and any positive numeric data counts as success. An edit only toasts and closes the screen. A
 * new post also clears the "bean" entry in SharedPref, opens TaskManageActivity with isPost set to
 * 1, and closes. Any other reply shows the server message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskPublishSubscriber extends MyProgressSubscriber<String>{
    final TaskPublishActivity activity;
    final Gson gson;

    TaskPublishSubscriber(TaskPublishActivity activity, Context context, Gson gson) {
        super(context);
        this.activity = activity;
        this.gson = gson;
    }

    @Override
    public void onSuccess(String s) {
        BaseResult baseResult = gson.fromJson(s, BaseResult.class);
        // Number plus doubleValue accepts any numeric type: 12.0 passes, while 0, a negative value
        // or null data fails.
        if (baseResult.getData() instanceof Number && ((Number) baseResult.getData()).doubleValue() > 0) {
            if (activity.isEdit) {
                activity.showToast("\u4fee\u6539\u6210\u529f,\u7b49\u5f85\u5ba1\u6838!");
                activity.finish();
            } else {
                cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(activity.activity).putString("bean", "");
                activity.showToast("\u53d1\u5e03\u6210\u529f,\u7b49\u5f85\u5ba1\u6838!");
                Router.newIntent(activity.activity).putInt("isPost", 1).to(TaskManageActivity.class).launch();
                activity.finish();
            }
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
}
