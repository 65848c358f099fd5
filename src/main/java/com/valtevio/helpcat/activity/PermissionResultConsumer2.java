/*
 * Handles the storage permission result for TaskPublishImageClickListener. When permission is
 * granted it opens the picture picker. Otherwise it shows a toast asking the user to authorize the
 * app.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PermissionResultConsumer2 implements Consumer<Boolean> {
    PermissionResultConsumer2(TaskPublishImageClickListener owner, MediaPicker picker) {
        this.owner = owner;
        this.picker = picker;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            // 4660 is the request code under which the picker's result comes back.
            picker.selectPicture(4660);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
    final TaskPublishImageClickListener owner;
    final MediaPicker picker;
}
