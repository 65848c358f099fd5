/*
 * Handles the withdraw reply. On success it shows a toast, returns RESULT_OK and closes the
 * screen; otherwise it shows the server message.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.subsciber.IProgressDialog;

/**
 * 提现订阅者
 */
class WithdrawSubscriber extends MyProgressSubscriber<String> {
    final WithdrawActivity activity;

    WithdrawSubscriber(WithdrawActivity activity, Context context, IProgressDialog progressDialog) {
        super(context, progressDialog);
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        BaseResult result = new Gson().fromJson(response, BaseResult.class);
        // Gson parses numbers in an untyped field as Double, so success is compared against 1.0.
        if (result.getData() != null && ((Double) result.getData()).doubleValue() == 1.0) {
            activity.showToast("提现成功");
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1);
            activity.finish();
        } else {
            activity.showToast(result.getMsg());
        }
    }
}
