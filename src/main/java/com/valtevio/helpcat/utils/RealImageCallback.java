/*
 * Once an OSS client is ready, uploads the file under the key captured at construction, so later
 * writes to the uploader's objectKey field do not affect it.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSS;

class RealImageCallback implements OssUploader.OssClientCallback {
    final OssUploader uploader;
    final String objectKey;
    final String filePath;

    RealImageCallback(OssUploader uploader, String objectKey, String filePath) {
        this.uploader = uploader;
        this.objectKey = objectKey;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(OSS oss) {
        uploader.upload(oss, objectKey, filePath);
    }
}
