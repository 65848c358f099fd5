/*
 * Handles the photo-source dialog on the task-detail screen. Index 0 takes a camera photo, 1 opens
 * the gallery picker with request code 0x1234, and 2 dismisses the dialog; any other index does
 * nothing.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import com.valtevio.helpcat.utils.MediaPicker;

/**
 * 任务详情界面图片选择对话框监听器：0 拍照，1 从相册选择，2 取消
 */
class PhotoChooserListener implements DialogInterface.OnClickListener {
    final TaskViewActivity activity;

    PhotoChooserListener(TaskViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != 0) {
            if (which != 1) {
                if (which == 2) {
                    dialog.dismiss();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                activity.startActivityForResult(intent, 0x1234);
            }
        } else {
            MediaPicker picker = new MediaPicker(activity.activity);
            // From API 23 storage permission is granted at runtime, so the capture runs in
            // TaskPostPermissionConsumer after the request. Older versions capture at once, named
            // by the current milliseconds, with request code 1352.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new TaskPostPermissionConsumer(this, picker));
            } else {
                activity.cameraPhotoPath = picker.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
            }
        }
    }
}
