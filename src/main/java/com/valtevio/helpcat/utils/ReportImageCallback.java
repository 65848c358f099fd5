/*
 * When the client is ready, puts the report image under the uploader's current objectKey, which is
 * read at callback time.
 */
package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSS;

class ReportImageCallback implements OssUploader.OssClientCallback {
    final OssUploader uploader;
    final String filePath;

    ReportImageCallback(OssUploader uploader, String filePath) {
        this.uploader = uploader;
        this.filePath = filePath;
    }

    @Override
    public void onSuccess(OSS oss) {
        uploader.upload(oss, uploader.objectKey, filePath);
    }
}
