/*
 * Checks the new unit reward typed into the audit-reason dialog before it is applied to the task
 * being managed. Input below 0.05 is refused with a toast. If the stored balance cannot pay the
 * new reward for every remaining slot, a recharge prompt is shown instead. Otherwise the price is
 * passed to setTaskPrice.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;

import com.valtevio.helpcat.view.AuditReasonDialog;
import com.valtevio.helpcat.view.ConfirmDialog;

import java.math.BigDecimal;

class TaskManageConfirmListener2 implements AuditReasonDialog.AuditReasonConfirmListener {

    final TaskManageViewActivity taskManageViewActivity;

    TaskManageConfirmListener2(TaskManageViewActivity taskManageViewActivity) {
        this.taskManageViewActivity = taskManageViewActivity;
    }

    @Override
    public void onConfirm(String str) {
        // Input that is not a number, or a stored balance that is not one, ends here through the
        // catch; nothing is set and no message is shown.
        try {
            // Empty input does nothing at all.
            if (!TextUtils.isEmpty(str)) {
                double parseDouble = Double.parseDouble(str);
                if (parseDouble < 0.05d) {
                    this.taskManageViewActivity.showToast("增加悬赏单价最低为0.05元");
                    return;
                }
                String string = cn.droidlover.xdroidmvp.cache.SharedPref.getInstance(this.taskManageViewActivity.activity)
                        .getString("money", "");
                // With no stored balance the check is skipped and the price is applied.
                if (!TextUtils.isEmpty(string)) {
                    // Balance must cover the added reward for every remaining slot
                    if (Double.parseDouble(string) < new BigDecimal(this.taskManageViewActivity.task.getLeftnum())
                            .multiply(BigDecimal.valueOf(parseDouble)).doubleValue()) {
                        // Example: 20 slots left at 0.1 each need 2.0; a stored balance of "1.5"
                        // lands here, while "3" goes on to setTaskPrice(0.1).
                        ConfirmDialog confirmDialog = new ConfirmDialog(this.taskManageViewActivity.activity);
                        confirmDialog.show("温馨提醒", "余额不足，请及时充值！");
                        confirmDialog.positiveButton.setText("充值");
                        // The listener is what the recharge button triggers.
                        confirmDialog.setListener(new MyAssetsConfirmListener(this));
                        return;
                    }
                }
                this.taskManageViewActivity.setTaskPrice(parseDouble);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
