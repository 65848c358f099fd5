/*
 * Handles the result of a permission request. When it is granted, it opens picture selection
 * through the MediaPicker, passing 4660. When it is refused, it shows a toast asking the user to
 * grant the app permission, since the feature cannot work otherwise.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PictureSelectPermissionConsumer3 implements Consumer<Boolean> {
  final RealNameDialogListener listener;
  
  final MediaPicker mediaPicker;
  
  PictureSelectPermissionConsumer3(RealNameDialogListener listener, MediaPicker mediaPicker) {
    this.listener = listener;
    this.mediaPicker = mediaPicker;
  }
  
  public void accept(Boolean aBoolean) throws Exception {
    if (aBoolean.booleanValue()) {
      this.mediaPicker.selectPicture(4660);
    } else {
      ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    } 
  }
}
