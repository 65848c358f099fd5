/*
 * When the OSS client arrives, uploads the avatar file under the uploader's objectKey, which is
 * read at that moment.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSS;

class HeadImageCallback implements OssUploader.OssClientCallback {
    final OssUploader uploader;
    final String filePath;

    HeadImageCallback(OssUploader uploader, String filePath) {
        this.uploader = uploader;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(OSS oss) {
        uploader.upload(oss, uploader.objectKey, filePath);
    }
}
