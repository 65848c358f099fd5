/*
 * Opens the picture picker for a task post step. On Android 6.0 and later, where storage
 * permission is granted at runtime, it first requests write access and hands the result to
 * PermissionResultConsumer together with the picker.
 */
package com.valtevio.helpcat.activity;

import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class PostStepPickPictureListener implements View.OnClickListener {
  final TaskPostStepActivity activity;

  PostStepPickPictureListener(TaskPostStepActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    MediaPicker mediaPicker = new MediaPicker(activity.activity);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      activity.getRxPermissions().request("android.permission.WRITE_EXTERNAL_STORAGE")
              .subscribe(new PermissionResultConsumer(this, mediaPicker));
    } else {
      // Below API 23 there is no runtime request, so the picker opens directly with 4660, the same
      // value TaskSharePermissionCallback passes.
      mediaPicker.selectPicture(4660);
    }
  }
}
