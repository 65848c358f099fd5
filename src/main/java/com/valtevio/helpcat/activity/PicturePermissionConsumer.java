/*
 * Receives the outcome of a permission request for picking pictures. When the permission is
 * granted it opens the picture picker with request code 4660; otherwise it shows a toast asking
 * the user to grant the app its permissions.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.MediaPicker;
import com.valtevio.helpcat.utils.ToastUtils;

import io.reactivex.functions.Consumer;

class PicturePermissionConsumer implements Consumer<Boolean> {
    final ReportActivity reportActivity;
    final MediaPicker pictureSelector;

    PicturePermissionConsumer(ReportActivity paramReportActivity, MediaPicker paramPictureSelector) {
        this.reportActivity = paramReportActivity;
        this.pictureSelector = paramPictureSelector;
    }

    public void accept(Boolean granted) throws Exception {
        if (granted) {
            this.pictureSelector.selectPicture(4660);
        } else {
            ToastUtils.showToast("请给APP授权，否则功能无法正常使用！");
        }
    }
}
