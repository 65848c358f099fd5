/*
 * Handles the result of a camera permission request. When it is granted, it starts a camera
 * capture through the MediaPicker with a file name made from the current millisecond time plus
 * ".jpg", passing 1352. It then stores the returned path on the listener's activity. When it is
 * refused, it shows a toast asking the user to grant the app permission.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer4 implements Consumer<Boolean> {
  final RealNameDialogListener listener;
  
  final MediaPicker mediaPicker;
  
  CameraPermissionConsumer4(RealNameDialogListener listener, MediaPicker mediaPicker) {
    this.listener = listener;
    this.mediaPicker = mediaPicker;
  }
  
  public void accept(Boolean aBoolean) throws Exception {
    if (aBoolean.booleanValue()) {
      this.listener.activity.cameraImagePath = this.mediaPicker.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
    } else {
      ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    } 
  }
}
