/*
 * Upload listener for the real-name screen: when an upload succeeds, it logs the returned path and
 * stores it in the activity's promiseImageUrl.
 */
package com.valtevio.helpcat.activity;

import android.util.Log;

import com.valtevio.helpcat.utils.OssUploader;

class RealNameUploadCallback implements OssUploader.UploadListener {
    final RealNameActivity activity;
    RealNameUploadCallback(RealNameActivity a) {
        activity = a;
    }
    @Override
    public void onSuccess(String filePath) {
        Log.d(activity.TAG, "上传成功文件路径：" + filePath);
        activity.promiseImageUrl = filePath;
    }

    @Override
    public void onError() {
    }
}
