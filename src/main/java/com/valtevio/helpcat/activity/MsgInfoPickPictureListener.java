/*
 * Starts picture selection for MsgInfoActivity, first asking for storage write permission on API
 * 23 and above.
 */
package com.valtevio.helpcat.activity;

import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class MsgInfoPickPictureListener implements View.OnClickListener {
    final MsgInfoActivity activity;

    MsgInfoPickPictureListener(MsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker chooser = new MediaPicker(activity.activity);
        // Below API 23 the picker opens straight away with request code 4660. On newer versions
        // the permission result goes to PictureSelectPermissionConsumer along with the picker.
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getRxPermissions().request("android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(new PictureSelectPermissionConsumer(this, chooser));
        } else chooser.selectPicture(4660);
    }
}
