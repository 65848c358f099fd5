/*
 * Checks the extra task count entered in the audit-reason dialog and either applies it or points
 * the user to recharging. A count below 5 gets a toast. Otherwise the cached balance is compared
 * with reward times count. A shortfall opens a ConfirmDialog whose "recharge" button leads to
 * MyAssetsActivity through RechargeConfirmListener3. Enough balance calls setTaskNums.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import com.valtevio.helpcat.view.AuditReasonDialog;
import com.valtevio.helpcat.view.ConfirmDialog;

import java.math.BigDecimal;

class TaskManageCountConfirmListener implements AuditReasonDialog.AuditReasonConfirmListener {
  final TaskManageViewActivity activity;
  
  TaskManageCountConfirmListener(TaskManageViewActivity activity) {
    this.activity = activity;
  }
  
  public void onConfirm(String result) {
    try {
      // Empty input is ignored with no toast.
      if (!TextUtils.isEmpty(result)) {
        int newNums = Integer.parseInt(result);
        if (newNums < 5) {
          this.activity.showToast("最少增加5个");
        } else {
          // An empty cached balance skips the balance check, so the count is applied directly.
          String money = SharedPref.getInstance(this.activity.activity).getString("money", "");
          // not enough balance for the extra tasks: offer to recharge instead
          if (!TextUtils.isEmpty(money) && Double.parseDouble(money) < (new BigDecimal(this.activity.task.getReward())).multiply(BigDecimal.valueOf(newNums)).doubleValue()) {
            // For example, a reward of 0.5 and 10 tasks need 5.0, so a balance of 4.8 opens this
            // dialog.
            ConfirmDialog dialog = new ConfirmDialog(this.activity.activity);
            dialog.show("温馨提醒", "余额不足，请及时充值！");
            dialog.positiveButton.setText("充值");
            dialog.setListener(new RechargeConfirmListener3(this));
          } else {
            this.activity.setTaskNums(newNums);
          } 
        } 
      } 
    } catch (NumberFormatException e) {
      // A non-numeric count, balance or reward lands here and is only printed.
      e.printStackTrace();
    } 
  }
}
