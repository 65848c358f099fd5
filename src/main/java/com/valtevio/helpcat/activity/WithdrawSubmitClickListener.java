/*
 * Submits the amount typed in the withdraw dialog. An empty amount shows a toast and keeps the
 * dialog open. Otherwise the dialog closes, and the amount is submitted when the IsWebChat
 * preference is true; if it is not, the user is sent to UserInfoActivity.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

class WithdrawSubmitClickListener implements View.OnClickListener {


    final WithdrawActivity activity;

    WithdrawSubmitClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String extractMoney = activity.extractMoney.getText().toString();
        if (!TextUtils.isEmpty(extractMoney)) {
            activity.rechargeDialog.dismiss();
            if (SharedPref.getInstance(activity.activity).getBoolean("IsWebChat", false)) {
                // The text is parsed as a float and passed to submitWithdraw with 1 as the second
                // argument.
                float windAmount = Float.parseFloat(extractMoney);
                activity.submitWithdraw(windAmount, 1);
            } else {
                Router.newIntent(activity.activity)
                        .to(UserInfoActivity.class)
                        .launch();
            }
        } else {
            activity.showToast("请输入提现金额");
        }
    }
}
