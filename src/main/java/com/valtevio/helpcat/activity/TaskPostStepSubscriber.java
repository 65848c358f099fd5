/*
 * Handles the server's reply to posting or editing a task. It parses the reply text into a
 * BaseResult with the Gson it was given and treats any data above zero as success. An edit then
 * just closes the screen. A new post first opens TaskManageActivity with isPost set to 1, then
 * closes.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskPostStepSubscriber extends MyProgressSubscriber<String> {
    final TaskPostStepActivity activity;
    final Gson gson;
    TaskPostStepSubscriber(TaskPostStepActivity a, Context context, Gson g) {
        super(context);
        activity = a;
        gson = g;
    }
    @Override
    public void onSuccess(String response) {
        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
        // The null check comes first because casting a null data to double would throw; data of 0
        // or below is handled like missing data, and the server's msg is shown instead.
        if (baseResult.getData() != null && (double) baseResult.getData() > 0.0d) {
            if(activity.isEditing){
                activity.showToast("修改成功,等待审核!");
                activity.finish();
            }else {
                activity.showToast("发布成功,等待审核!");
                Router.newIntent(activity.activity)
                        .putInt("isPost", 1)
                        .to(TaskManageActivity.class)
                        .launch();
                activity.finish();
            }
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
}
