/*
 * Confirm handler for the recharge dialog. It reads the amount typed into the dialog's money
 * field. Only an amount of at least 1000 is passed to DepositActivity.addMoney, and only then does
 * the dialog close; otherwise a toast states the minimum or asks for an amount.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

import com.valtevio.helpcat.R;

class DepositRechargeClickListener implements View.OnClickListener {
  final DepositActivity activity;
  final DialogHelper dialog;

  DepositRechargeClickListener(DepositActivity activity, DialogHelper dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    String value = ((EditText) dialog.getView(R.id.money)).getText().toString();
    if (!TextUtils.isEmpty(value)) {
      // parseInt throws NumberFormatException for text that is not a plain int, such as "12.5" or
      // anything above 2147483647, and nothing here catches it.
      int money = Integer.parseInt(value);
      // 1000 is accepted; 999 is rejected with a toast, and the dialog stays open.
      if (money >= 1000) {
        activity.addMoney(money);
        dialog.close();
      } else {
        activity.showToast("充值金额最低1000");
      }
    } else {
      activity.showToast("请输入充值金额");
    }
  }
}
