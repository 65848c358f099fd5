/*
 * Upload listener that passes the uploaded file's full path to UserInfoActivity.callUpdateHeader
 * for the given activity.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.utils.OssUploader;

class UserInfoSuccessCallback implements OssUploader.UploadListener {
    final UserInfoActivity activity;

    UserInfoSuccessCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String fullPath) {
        UserInfoActivity.callUpdateHeader(activity, fullPath);
    }

    @Override
    public void onError() {

    }
}
