package com.valtevio.helpcat.utils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Ends an OssUploader upload: closes the progress dialog and passes the object key (the screens
 * prefix it with the CDN address to show it) or the failure to the upload listener. It runs on
 * the SDK's worker thread.
 */
class PutObjectCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final OssUploader uploader;

    PutObjectCallback(OssUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // Closed before the listener runs, so the dialog still closes if the listener throws.
        uploader.dismissProgress();
        if (uploader.uploadListener != null) {
            // This runs on the SDK worker thread. A listener must post UI changes to the main
            // thread.
            uploader.uploadListener.onSuccess(request.getObjectKey());
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        uploader.dismissProgress();
        // Logs whichever of the two exceptions the SDK filled in.
        cn.droidlover.xdroidmvp.log.XLog.e("上传失败：" + (clientException != null ? clientException : serviceException));
        if (uploader.uploadListener != null) {
            uploader.uploadListener.onError();
        }
    }
}
