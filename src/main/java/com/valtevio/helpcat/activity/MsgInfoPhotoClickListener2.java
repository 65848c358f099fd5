/*
 * Click handler that starts taking a photo. On API 23 and above, it requests
 * WRITE_EXTERNAL_STORAGE and lets CameraPermissionConsumer2 start the camera.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class MsgInfoPhotoClickListener2 implements View.OnClickListener {
  final MsgInfoActivity activity;

  MsgInfoPhotoClickListener2(MsgInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    MediaPicker imageHelper = new MediaPicker(activity.activity);
    // Runtime permissions begin at API 23. Below it the permission is granted at install, so
    // takeCamera runs directly.
    if (Build.VERSION.SDK_INT >= 23) {
      activity
          .getRxPermissions()
          .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
          .subscribe(new CameraPermissionConsumer2(this, imageHelper));
    } else {
      activity.pendingImagePath = imageHelper.takeCamera(System.currentTimeMillis() + ".jpg", 0x548);
    }
  }
}
