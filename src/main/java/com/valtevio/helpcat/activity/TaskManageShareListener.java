/*
 * Handles share callbacks for the task manage screen, and only success does anything. It shows a
 * toast and, when copyCode is empty, caches "is_first" and calls setTaskTop(2, false).
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.FileCache;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class TaskManageShareListener implements UMShareListener {
  final TaskManageViewActivity activity;

  TaskManageShareListener(TaskManageViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    activity.showToast("分享成功");
    if (TextUtils.isEmpty(activity.copyCode)) {
      // The cache lifetime is 24 * 3600 = 86400 seconds, one day.
      FileCache.get(activity.context).put("is_first", "true", 24 * 3600);
      activity.setTaskTop(2, false);
    }
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {

  }
}
