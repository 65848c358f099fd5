/*
 * Acts on a permission result for PhotoChooserListener. When it is granted, it calls
 * MediaPicker.takeCamera with a millisecond timestamp file name and request code 1352 and keeps
 * the returned path in the activity's cameraPhotoPath. When it is denied, it shows a toast.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class TaskPostPermissionConsumer implements Consumer<Boolean> {

    final PhotoChooserListener holder;
    final MediaPicker helper;

    TaskPostPermissionConsumer(PhotoChooserListener holder, MediaPicker helper) {
        this.holder = holder;
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            holder.activity.cameraPhotoPath = helper.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
