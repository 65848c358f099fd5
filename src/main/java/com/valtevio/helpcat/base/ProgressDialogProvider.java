/*
 * Supplies the loading dialog for progress subscribers. Each getDialog call builds a new
 * spinner-style ProgressDialog with a fixed message, created on the context in the BaseActivity's
 * activity field.
 */
package com.valtevio.helpcat.base;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.zhouyou.http.subsciber.IProgressDialog;

class ProgressDialogProvider implements IProgressDialog {
    final BaseActivity activity;

    ProgressDialogProvider(BaseActivity $this) {
        activity = $this;
    }

    @Override
    public Dialog getDialog() {
        ProgressDialog dialog = new ProgressDialog(activity.activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置样式
        dialog.setMessage("网络加载中...");//设置显示内容
        return dialog;
    }
}
