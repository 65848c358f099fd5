/*
 * Handles the reply to taking a task off fast audit, reaching the activity through its
 * TaskCancelClickListener parent. When data equals 1.0, it toasts success and swaps the last menu
 * entry back to the unlisted state. Otherwise it toasts the server's msg.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

class TaskOfflineSubscriber extends MyProgressSubscriber<String> {
  final TaskCancelClickListener parent;

  TaskOfflineSubscriber(TaskCancelClickListener parent, Context context) {
    super(context);
    this.parent = parent;
  }

  @Override
  public void onSuccess(String resultStr) {
    BaseResult<Double> result = new Gson().fromJson(resultStr, BaseResult.class);
    // Null data, or any value other than 1.0, counts as failure and leaves the menu untouched.
    if (result.getData() != null && 1.0 == result.getData().doubleValue()) {
      parent.activity.showToast("极速审核下线成功");
      Map<String, String> map = new HashMap<>();
      map.put("icon", String.valueOf(R.drawable.task_manage_auth));
      map.put("title", "上架极速审核");
      // This mirrors TaskManageAuthSubscriber, which puts the opposite entry in the same last
      // position.
      parent.activity.menuItems.remove(parent.activity.menuItems.size() - 1);
      parent.activity.menuItems.add(map);
      parent.activity.adapter.notifyDataSetChanged();
    } else {
      parent.activity.showToast(result.getMsg());
    }
  }
}
