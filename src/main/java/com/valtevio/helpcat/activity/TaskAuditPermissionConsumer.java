/*
 * Acts on the permission result requested by TaskAuditPhotoClickListener. When it is granted, it
 * calls MediaPicker.takeCamera with a millisecond timestamp file name and request code 1352 and
 * stores the returned path in photoPath. Otherwise it shows a toast.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class TaskAuditPermissionConsumer implements Consumer<Boolean> {

    final TaskAuditPhotoClickListener outer;
    final MediaPicker helper;

    TaskAuditPermissionConsumer(TaskAuditPhotoClickListener outer, MediaPicker helper) {
        this.outer = outer;
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            outer.activity.photoPath = helper.takeCamera(System.currentTimeMillis() + ".jpg", 1352);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
