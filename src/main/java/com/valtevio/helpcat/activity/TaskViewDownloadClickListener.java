/*
 * Click handler for the image dialog that closes the dialog and downloads the image URL with
 * EasyHttp into AppConstants.IMAGE_DIR, handing the result to QrSaveCallback.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;
import com.valtevio.helpcat.utils.AppConstants;
import com.zhouyou.http.EasyHttp;

class TaskViewDownloadClickListener implements View.OnClickListener {
    final TaskViewActivity activity;
    final DialogHelper dialog; final String url;
    TaskViewDownloadClickListener(TaskViewActivity _outer_, DialogHelper localDialog, String imgUrl) {
        this.activity = _outer_;
        this.dialog = localDialog;
        this.url = imgUrl;
    }
    @Override
    public void onClick(View p0) {
        dialog.close();
        EasyHttp.downLoad(url)
                .savePath(AppConstants.IMAGE_DIR)
                .saveName(System.currentTimeMillis()+".jpg")
                .execute(new QrSaveCallback(this));


    }
}
