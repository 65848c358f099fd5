/*
 * Receives the storage permission result for TaskSharePublishActivity. When access is granted it
 * opens the picture picker with 4660. Otherwise it shows a toast asking the user to grant access,
 * because the feature cannot work without it.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class TaskSharePermissionCallback implements Consumer<Boolean> {
  final TaskSharePublishActivity activity;
  final MediaPicker picker;

  TaskSharePermissionCallback(TaskSharePublishActivity activity, MediaPicker picker) {
    this.activity = activity;
    this.picker = picker;
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    if (granted) {
      picker.selectPicture(4660);
    } else {
      ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    }
  }
}
