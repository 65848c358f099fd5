/*
 * Starts taking a photo for TaskPostStepActivity when a view is clicked, using a MediaPicker bound
 * to the activity's activity field.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class PhotoPickClickListener implements View.OnClickListener{
    final TaskPostStepActivity activity;

    PhotoPickClickListener(TaskPostStepActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final MediaPicker media = new MediaPicker(activity.activity);
        //ask permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new TaskCameraPermissionConsumer(this, media));
        } else {
            // The file name is built from the current time in milliseconds, and the returned path
            // is stored in takePhotoPath on the activity.
            activity.takePhotoPath = media.takeCamera(String.valueOf(System.currentTimeMillis()) + ".jpg", 1352);
        }
    }
}
