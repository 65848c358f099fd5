/*
 * Click handler for TaskPublishActivity's image picker. From Android 6.0 on it requests the
 * storage permission and passes the result and the picker to PermissionResultConsumer2. Older
 * versions open the picker at once with request code 4660.
 */
package com.valtevio.helpcat.activity;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.valtevio.helpcat.utils.MediaPicker;

class TaskPublishImageClickListener implements View.OnClickListener {
    final TaskPublishActivity activity;

    TaskPublishImageClickListener(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MediaPicker mediaPicker = new MediaPicker(activity.activity);
        //Android 6.0 需要动态申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new PermissionResultConsumer2(this, mediaPicker));
        } else {
            mediaPicker.selectPicture(4660);
        }
    }
}
