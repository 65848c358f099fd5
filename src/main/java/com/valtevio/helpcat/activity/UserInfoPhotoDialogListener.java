/*
 * Routes the profile photo dialog's choice by index: 0 takes a photo, 1 opens the gallery, 2
 * dismisses the dialog.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.valtevio.helpcat.utils.MediaPicker;

class UserInfoPhotoDialogListener implements DialogInterface.OnClickListener {
  final UserInfoActivity activity;

  UserInfoPhotoDialogListener(UserInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    switch(which) {
      case 0:
        final MediaPicker picker = new MediaPicker(activity.context);
        // On Android 6.0 and later, storage permission is requested first and
        // CameraPermissionConsumer receives the picker. Earlier versions start the camera at once
        // with request code 1352 and keep the returned path in activity.imagePath.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new CameraPermissionConsumer(this,picker));
        } else {
          activity.imagePath = picker.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
        }
        break;
      case 1:
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(pickIntent, 4661);
        break;
      case 2:
        dialog.dismiss();
    }
  }
}
