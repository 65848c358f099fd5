/*
 * Starts a camera capture for TaskPublishActivity. On API 23 and above it first requests storage
 * permission and leaves the capture to PhotoPermissionCallback. Below API 23 it calls takeCamera
 * directly and stores the returned value in temp_img.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class TaskPublishPhotoClickListener implements View.OnClickListener {
    TaskPublishPhotoClickListener(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker picker = new MediaPicker(activity.activity);
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getRxPermissions()
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new PhotoPermissionCallback(TaskPublishPhotoClickListener.this, picker));
        } else {
            // The file name is the current time in milliseconds plus ".jpg", and the request code
            // 1342 + 10 evaluates to 1352.
            activity.temp_img = picker.takeCamera(System.currentTimeMillis() + ".jpg", 1342 + 10);
        }
    }
    final TaskPublishActivity activity;
}
