/*
 * Acts on a permission result for TaskAuditPhotoClickListener2: when it is granted, it starts
 * picture selection with request code 4660, and otherwise it shows a toast asking the user to
 * grant the app permission.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class SelectPicturePermissionConsumer implements Consumer<Boolean> {


    final MediaPicker helper;

    final TaskAuditPhotoClickListener2 outer;

    SelectPicturePermissionConsumer(TaskAuditPhotoClickListener2 outer, MediaPicker helper) {
        this.outer = outer;
        this.helper = helper;
    }

    @Override
    public void accept(Boolean granted) throws Exception {
        if (granted) {
            helper.selectPicture(4660);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
