/*
 * Parses a share-task publish reply with a new Gson and counts it as success only when data equals
 * exactly 1, so data of 2 shows msg instead. On success, an edit closes the screen. A new post
 * opens TaskManageActivity with isPost set to 1, then finishes.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskSharePublishSubscriber extends MyProgressSubscriber<String> {
    final TaskSharePublishActivity activity;
    TaskSharePublishSubscriber(TaskSharePublishActivity a, Context context) {
        super(context);
        activity=a;
    }
    @Override
    public void onSuccess(String response) {
        Gson gson1 = new Gson();
        BaseResult baseResult = gson1.fromJson(response, BaseResult.class);
        // Checking for null first keeps the double cast from failing on a reply that has no data.
        if (baseResult.getData() != null && 1 == (double) baseResult.getData()) {
            activity.showToast("发布成功");

          if(activity.isEditing){
                activity.showToast("修改成功,等待审核!");
                activity.finish();
            }else{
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
