/*
 * Supplies a spinner-style progress dialog with a loading message for the HTTP library's
 * IProgressDialog hook, building a new dialog on every getDialog call.
 */
package com.valtevio.helpcat.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.zhouyou.http.subsciber.IProgressDialog;

class ProgressDialogProvider implements IProgressDialog {
    final ShareFragment fragment;

    ProgressDialogProvider(ShareFragment target) {
        this.fragment = target;
    }

    @Override
    public Dialog getDialog() {
        ProgressDialog dialog = new ProgressDialog(fragment.d);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("网络加载中...");
        return dialog;
    }
}
