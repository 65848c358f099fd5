/*
 * Parses the upgrade reply into a BaseResult with Gson. A data value equal to the string "1" shows
 * a success toast, and anything else shows the server's msg.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class TaskVipUpgradeSubscriber extends MyProgressSubscriber<String> {
  final TaskVipActivity activity;

  TaskVipUpgradeSubscriber(TaskVipActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String json) {
    BaseResult result = new Gson().fromJson(json, BaseResult.class);
    // Calling equals on the literal keeps a null data field from throwing; that case falls through
    // to the message toast.
    if ("1".equals(result.getData())) {
      activity.showToast("升级成功");
    } else {
      activity.showToast(result.getMsg());
    }
  }
}
