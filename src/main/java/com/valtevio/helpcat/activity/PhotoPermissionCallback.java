/*
 * Handles a permission result for taking a photo: when granted, it starts the camera through
 * MediaPicker and stores what takeCamera returns in the publish activity's temp_img; when denied,
 * it shows a toast.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PhotoPermissionCallback implements Consumer<Boolean> {
    final MediaPicker helper;
    final TaskPublishPhotoClickListener outer;

    PhotoPermissionCallback(TaskPublishPhotoClickListener outer, MediaPicker helper) {
        this.outer = outer;
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            //有权限
            String name = System.currentTimeMillis() + ".jpg";
            // The file name is the current time in milliseconds plus ".jpg", so each capture gets
            // a fresh name.
            outer.activity.temp_img = helper.takeCamera(name, 1352);
        } else {
            //无权限
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
