/*
 * Handles a successful listing reply. It sets fastAuditCount from the reply's data, caches the
 * fast_cach flag, toasts success, replaces the last menu entry with one showing the listed state,
 * and refreshes the menu adapter.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.FileCache;

import com.google.gson.Gson;
import com.valtevio.helpcat.R;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

class TaskManageAuthSubscriber extends MyProgressSubscriber<String> {
  final TaskManageViewActivity activity;

  TaskManageAuthSubscriber(TaskManageViewActivity activity,
      Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String resultStr) {
    BaseResult<Double> result = new Gson().fromJson(resultStr, BaseResult.class);
    // Under the raw BaseResult type, Gson reads data as a Double, so intValue truncates it; for
    // example, 3.0 becomes 3.
    activity.fastAuditCount = result.getData().intValue();
    FileCache.get(activity.activity).put("fast_cach", "true", 23 * 60 * 60);
    activity.showToast("上架成功");
    Map<String, String> map = new HashMap<>();
    map.put("icon", String.valueOf(R.drawable.task_manage_auth));
    map.put("title", "已上架极速审核");
    // The fast-audit entry sits last in menuItems, so removing and re-adding at the end swaps it
    // in place.
    activity.menuItems.remove(activity.menuItems.size() - 1);
    activity.menuItems.add(map);
    activity.adapter.notifyDataSetChanged();
  }
}
