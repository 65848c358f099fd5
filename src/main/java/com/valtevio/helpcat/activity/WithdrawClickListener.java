/*
 * Starts a withdrawal from the recharge dialog. It checks the amount and the bound Alipay account
 * first.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

/**
 * 提现按钮点击监听器
 */
class WithdrawClickListener implements View.OnClickListener {
    final WithdrawActivity activity;

    WithdrawClickListener(WithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String moneyStr = activity.extractMoney.getText().toString();
        if (!TextUtils.isEmpty(moneyStr)) {
            // The dialog closes once any text is entered, even if parsing then fails.
            activity.rechargeDialog.dismiss();
            // Without an Alipay account the user is sent to the user-info screen instead of
            // withdrawing.
            if (!TextUtils.isEmpty(activity.userInfo.getAlipay())) {
                float money;
                try {
                    money = Float.parseFloat(moneyStr);
                } catch (NumberFormatException e) {
                    activity.showToast("请输入提现金额");
                    return;
                }
                // Example: "12.5" submits 12.5 with type 2.
                activity.submitWithdraw(money, 2);
            } else {
                Router.newIntent(activity.activity).to(UserInfoActivity.class).launch();
            }
        } else {
            activity.showToast("请输入提现金额");
        }
    }
}
