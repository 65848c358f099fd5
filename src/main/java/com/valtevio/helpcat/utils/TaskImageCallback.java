/*
 * When the client is ready, uploads the task image under whatever objectKey the uploader holds at
 * that moment.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSS;

class TaskImageCallback implements OssUploader.OssClientCallback {
    final OssUploader uploader;
    final String filePath;

    TaskImageCallback(OssUploader uploader, String filePath) {
        this.uploader = uploader;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(OSS oss) {
        uploader.upload(oss, uploader.objectKey, filePath);
    }
}
