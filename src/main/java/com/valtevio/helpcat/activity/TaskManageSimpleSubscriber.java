/*
 * Handles the reply the same way as the setting subscriber, but without reloading: a data value of
 * 1 shows a success toast, and any other value shows the server's message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskManageSimpleSubscriber extends MyProgressSubscriber<String> {
  TaskManageSimpleSubscriber(TaskManageViewActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  final TaskManageViewActivity activity;

  @Override
  public void onSuccess(String result) {
    BaseResult<Double> baseResult = new Gson().fromJson(result, BaseResult.class);
    if (1.0 == baseResult.getData()) {
      activity.showToast("设置成功");
    } else {
      activity.showToast(baseResult.getMsg());
    }
  }
}
