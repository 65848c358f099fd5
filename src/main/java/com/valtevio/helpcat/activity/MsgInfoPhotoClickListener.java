/*
 * Sends the uploaded image from the image dialog as a message of type 2.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

class MsgInfoPhotoClickListener implements View.OnClickListener {


    final MsgInfoActivity activity;

    MsgInfoPhotoClickListener(MsgInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageDialog.dismiss();
        // MsgInfoCallback sets targetName on upload success and nulls it on error, so a failed
        // upload ends here in the toast; the dialog is already closed either way.
        if (!TextUtils.isEmpty(activity.targetName)) {
            activity.sendMessage(activity.targetName, 2);
        } else {
            activity.showToast("图片不能为空!");
        }
    }
}
