/*
 * Starts a camera capture for TaskAuditActivity, first requesting WRITE_EXTERNAL_STORAGE at
 * runtime on Android 6.0 and later.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class TaskAuditPhotoClickListener implements View.OnClickListener {


    final TaskAuditActivity activity;

    TaskAuditPhotoClickListener(TaskAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker helper = new MediaPicker(activity.activity);
        // Runtime permissions exist from API 23 (M). There the capture waits for
        // TaskAuditPermissionConsumer, while older versions call takeCamera at once with the same
        // naming and request code 1352.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new
                                                                                                              TaskAuditPermissionConsumer(this, helper));
        } else {
            activity.photoPath = helper.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
        }
    }
}
