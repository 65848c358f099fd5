package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.OSSClient;

import org.json.JSONObject;

/**
 * Builds the OSS client from the checked STS credentials and hands it to the waiting upload.
 */
class OssClientTask implements Runnable {
    final StsTokenSubscriber subscriber;
    final JSONObject sts;

    OssClientTask(StsTokenSubscriber subscriber, JSONObject sts) {
        this.subscriber = subscriber;
        this.sts = sts;
    }

    @Override
    public void run() {
        OssUploader uploader = subscriber.uploader;
        // A new client is built for each token. The credential provider comes from the STS JSON.
        OSSClient oss = new OSSClient(subscriber.context, uploader.endpoint, uploader.createCredentialProvider(sts));
        // Runs on whatever thread executes this task.
        subscriber.callback.onSuccess(oss);
    }
}
