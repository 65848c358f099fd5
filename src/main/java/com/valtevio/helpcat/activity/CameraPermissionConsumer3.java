/*
 * Reacts to the camera permission result for TaskPostReportActivity. When permission is granted it
 * starts a camera capture and keeps the returned image path in cameraImagePath. When it is refused
 * it shows a toast asking for the permission.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer3 implements Consumer<Boolean> {
    final TaskPostReportActivity activity;
    final MediaPicker chooser;

    CameraPermissionConsumer3(TaskPostReportActivity activity, MediaPicker chooser) {
        this.activity = activity;
        this.chooser = chooser;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // The file name is the current time in milliseconds followed by ".jpg".
            activity.cameraImagePath = chooser.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
