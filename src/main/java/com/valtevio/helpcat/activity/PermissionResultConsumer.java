/*
 * Acts on a permission result. When granted, it opens the picture picker with request code 4660;
 * when refused, it shows a toast asking the user to authorize the app.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer implements Consumer<Boolean> {
    final PostStepPickPictureListener listener;
    final MediaPicker picker;

    PermissionResultConsumer(PostStepPickPictureListener listener, MediaPicker picker) {
        this.listener = listener;
        this.picker = picker;
    }

    @Override
    public void accept(Boolean agress) throws Exception {
        // Unboxing means a null result would throw here.
        if (agress) {
            picker.selectPicture(4660);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
