/*
 * On click it closes the dialog, then downloads the image at url into AppConstants.IMAGE_DIR. The
 * file is named from the current millisecond time plus ".jpg", and QrSaveCallback2 receives the
 * download events.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;
import com.valtevio.helpcat.utils.AppConstants;
import com.zhouyou.http.EasyHttp;

class TaskManageDownloadClickListener implements View.OnClickListener {
    final TaskManageActivity activity;
    final DialogHelper dialog;
    final String url;

    TaskManageDownloadClickListener(TaskManageActivity activity, DialogHelper dialog, String url) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
        EasyHttp.downLoad(url)
                .savePath(AppConstants.IMAGE_DIR)
                .saveName(System.currentTimeMillis() + ".jpg")
                .execute(new QrSaveCallback2(this));
    }
}
