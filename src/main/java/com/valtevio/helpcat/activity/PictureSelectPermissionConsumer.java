/*
 * Handles the permission result for picking a picture. When granted, it opens the picture selector
 * through MediaPicker with a fixed request code. Otherwise it shows a toast asking the user to
 * grant the permission.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PictureSelectPermissionConsumer implements Consumer<Boolean> {
  final MsgInfoPickPictureListener outer;

  final MediaPicker imageHelper;

  PictureSelectPermissionConsumer(MsgInfoPickPictureListener outer, MediaPicker imageHelper) {
    this.outer = outer;
    this.imageHelper = imageHelper;
  }

  @Override
  public void accept(Boolean granted) throws Exception {
    if (granted) {
      imageHelper.selectPicture(0x1234);
    } else {
      ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    }
  }
}
