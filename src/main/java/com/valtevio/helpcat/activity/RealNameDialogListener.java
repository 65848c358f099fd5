/*
 * Handles taps in the real-name screen's image-source dialog by item index: 0 takes a photo, 1
 * picks a stored picture, 2 closes the dialog. On API 23 and later it first requests storage write
 * permission through RxPermissions, and a consumer holding this listener and the picker takes
 * over. Earlier versions act at once.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Build;

import com.valtevio.helpcat.utils.MediaPicker;

class RealNameDialogListener implements DialogInterface.OnClickListener {
    final RealNameActivity activity;

    RealNameDialogListener(RealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A fresh picker is made for each click and passed to whichever permission consumer
        // subscribes.
        MediaPicker picker = new MediaPicker(activity.activity);
        switch (which) {
            case 0:
                if (Build.VERSION.SDK_INT >= 23) {
                    activity.getRxPermissions()
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new CameraPermissionConsumer4(this, picker));
                } else {
                    // Uses a millisecond time-stamped file name and request code 1352; the
                    // returned path is stored in the activity's cameraImagePath.
                    activity.cameraImagePath = picker.takeCamera("" + System.currentTimeMillis() + ".jpg", 1352);
                }
                break;
            case 1:

                if (Build.VERSION.SDK_INT >= 23) {
                    activity.getRxPermissions()
                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(new PictureSelectPermissionConsumer3(this, picker));
                } else {
                    picker.selectPicture(4660);
                }
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }
}
