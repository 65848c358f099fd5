/*
 * Reacts to a camera permission result: on grant it starts a capture and stores the returned path
 * on the activity, and on denial it shows a toast asking for permission.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class CameraPermissionConsumer implements Consumer<Boolean> {
    final MediaPicker cameraHelper;
    final UserInfoPhotoDialogListener photoHolder;

    CameraPermissionConsumer(UserInfoPhotoDialogListener userInfoPhotoDialogListener, MediaPicker mediaPicker) {
        this.photoHolder = userInfoPhotoDialogListener;
        this.cameraHelper = mediaPicker;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted.booleanValue()) {
            // The file name is the current millisecond time plus ".jpg", so 1234 gives "1234.jpg".
            // The number 1352 is passed along with it.
            this.photoHolder.activity.imagePath = this.cameraHelper.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
            return;
        }
        ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
    }
}
