package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

/**
 * Records the uploaded image path for the send button; a failure clears it.
 */
class MsgInfoCallback implements OssUploader.UploadListener {


    final MsgInfoActivity activity;

    MsgInfoCallback(MsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String path) {
        activity.targetName = path;
    }

    @Override
    public void onError() {
        activity.targetName = null;
    }
}
