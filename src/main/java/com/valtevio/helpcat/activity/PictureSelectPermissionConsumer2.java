/*
 * Handles the storage permission result for TaskPostReportActivity. When permission is granted it
 * opens picture selection with request code 4660. When it is refused it shows a toast asking the
 * user to grant the permission, and no picker opens.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PictureSelectPermissionConsumer2 implements Consumer<Boolean> {
    final TaskPostReportActivity activity;
    final MediaPicker chooser;

    PictureSelectPermissionConsumer2(TaskPostReportActivity activity, MediaPicker chooser) {
        this.activity = activity;
        this.chooser = chooser;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            chooser.selectPicture(4660);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
