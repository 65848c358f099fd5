/*
 * Checks the deposit price entered in AuditReasonDialog before applying it. The price must parse
 * and be at least 10, and the cached balance from MyAssetsSubscriber must cover price times the
 * task's remaining count. Otherwise a recharge prompt opens that leads to MyAssetsActivity.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import com.valtevio.helpcat.view.AuditReasonDialog;
import com.valtevio.helpcat.view.ConfirmDialog;

import java.math.BigDecimal;

class TaskManageConfirmListener4 implements AuditReasonDialog.AuditReasonConfirmListener {
    final TaskManageViewActivity activity;
    TaskManageConfirmListener4(TaskManageViewActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onConfirm(String price) {
        // Empty input does nothing: no toast and no update.
        if (!TextUtils.isEmpty(price)) {
            // A price that is not a number is rejected here.
            try {
                // Minimum is 10 per item, e.g. 9.9 is rejected and 10 passes; text that is not a
                // number gets the same toast.
                if(Float.parseFloat(price)<10){
                    activity.showToast("保证金不低于10元/个");
                    return;
                }
            } catch (NumberFormatException e) {
                activity.showToast("保证金不低于10元/个");
                return;
            }
            String money = SharedPref.getInstance(activity.activity).getString("money","");
            // With no cached balance the funds check is skipped and the price is applied directly.
            if(!TextUtils.isEmpty(money)){
                // BigDecimal keeps the product exact, e.g. price 10 with leftnum 6 needs 60, so a
                // balance of 50 opens the recharge dialog.
                if(Double.parseDouble(money)<new BigDecimal(price).multiply(BigDecimal.valueOf(activity.task.getLeftnum())).doubleValue()){
                    ConfirmDialog confirmDialog = new ConfirmDialog(activity.activity);
                    confirmDialog.show("温馨提醒", "余额不足，请及时充值！");
                    confirmDialog.positiveButton.setText("充值");
                    // The listener gets this instance so it can reach the activity through
                    // parent.activity.
                    confirmDialog.setListener(new RechargeConfirmListener2(this));
                    return;
                }
            }
            activity.setTaskCredit(price);
        }
    }
}
