/*
 * Builds the progress dialog that TaskUserInfoActivity requests show while they load. The new
 * dialog is also stored in the activity's progressDialog2.
 */
package com.valtevio.helpcat.activity;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.zhouyou.http.subsciber.IProgressDialog;

class UserInfoProgressDialogProvider
    implements IProgressDialog
{
    final TaskUserInfoActivity activity;
    UserInfoProgressDialogProvider(TaskUserInfoActivity taskuserinfoactivity)
    {
        activity = taskuserinfoactivity;
    }

    /**
     * Each call makes a new ProgressDialog and replaces the one held in progressDialog2. Style 0
     * is ProgressDialog.STYLE_SPINNER.
     */
    @Override
    public Dialog getDialog()
    {
        activity.progressDialog2 = new ProgressDialog(activity.activity);
        activity.progressDialog2.setProgressStyle(0);
        activity.progressDialog2.setMessage("\u7f51\u7edc\u52a0\u8f7d\u4e2d");
        return activity.progressDialog2;
    }
}
