/*
 * Once an OSS client is ready, uploads the saved file under the uploader's objectKey as it stands
 * at that moment, not when this callback was built.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSS;

class ChatImageCallback implements OssUploader.OssClientCallback {
    final OssUploader uploader;
    final String filePath;

    ChatImageCallback(OssUploader uploader, String filePath) {
        this.uploader = uploader;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(OSS oss) {
        uploader.upload(oss, uploader.objectKey, filePath);
    }
}
