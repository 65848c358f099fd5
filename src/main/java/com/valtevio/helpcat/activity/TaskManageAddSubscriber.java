package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

/**
 * Handles the reply to adding to a managed task; data equal to 1 means success and the list is
 * refreshed.
 */
class TaskManageAddSubscriber extends MyProgressSubscriber<String>{
    final TaskManageViewActivity activity;

    TaskManageAddSubscriber(TaskManageViewActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String s) {
        Gson gson = new Gson();
        BaseResult baseResult = gson.fromJson(s, BaseResult.class);
        // The cast to Double unboxes, so a null data field is checked first and falls to the
        // else branch.
        if (baseResult.getData() != null && 1 == (Double) baseResult.getData()) {
            activity.showToast("\u589e\u52a0\u6210\u529f");
            activity.getDataFromServer();
        } else {
            activity.showToast(baseResult.getMsg());
        }
    }
}
