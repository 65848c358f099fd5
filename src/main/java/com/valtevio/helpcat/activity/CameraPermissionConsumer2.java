/*
 * Receives the storage permission result requested by MsgInfoPhotoClickListener2. When the
 * permission is granted, it starts camera capture to a file named after the current millisecond
 * time and keeps the returned path in the activity's pendingImagePath. Otherwise it shows a toast.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer2 implements Consumer<Boolean> {
  final MsgInfoPhotoClickListener2 outer;

  final MediaPicker imageHelper;

  CameraPermissionConsumer2(MsgInfoPhotoClickListener2 outer, MediaPicker imageHelper) {
    this.outer = outer;
    this.imageHelper = imageHelper;
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    if (granted) {
      outer.activity.pendingImagePath = imageHelper.takeCamera(System.currentTimeMillis() + ".jpg", 0x548);
    } else {
      ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    }
  }
}
