/*
 * Opens the picture picker from the task-audit screen. From API 23, WRITE_EXTERNAL_STORAGE is
 * requested first and SelectPicturePermissionConsumer does the selection.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

/**
 * 任务审核照片点击监听器
 */
class TaskAuditPhotoClickListener2 implements View.OnClickListener {
    final TaskAuditActivity activity;

    TaskAuditPhotoClickListener2(TaskAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker picker = new MediaPicker(activity.activity);
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new SelectPicturePermissionConsumer(this, picker));
        } else {
            // Below API 23 the permission is already granted at install time, so the picker opens
            // at once with request code 0x1234.
            picker.selectPicture(0x1234);
        }
    }
}
