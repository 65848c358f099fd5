/*
 * Checks a typed recharge amount against a minimum and the WeChat limit in the activity's
 * assetsBean. A valid amount closes the recharge dialog and starts the WeChat payment request; an
 * empty field gives a toast instead.
 */
package com.valtevio.helpcat.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class WechatRechargeClickListener implements View.OnClickListener {
  final MyAssetsActivity activity;
  final EditText amountInput;
  final int minAmount;

  WechatRechargeClickListener(MyAssetsActivity activity, EditText amountInput, int minAmount) {
    this.activity = activity;
    this.amountInput = amountInput;
    this.minAmount = minAmount;
  }

  
  @Override
  public void onClick(View view) {
    String value=amountInput.getText().toString();
    // Both bounds are inclusive: with minAmount 10 and a limit of 3000, both 10 and 3000 pass,
    // while 9 or 3001 set an error on the field.
    if (!TextUtils.isEmpty(value)){
        int amount=Integer.parseInt(value);
        if (amount<minAmount){
            amountInput.setError("充值金额不能少于"+minAmount+"元");
        }else if (amount > activity.assetsBean.getMaxWebChat()){
            amountInput.setError("充值金额不能超过微信"+activity.assetsBean.getMaxWebChat()+"元限额");
        }else {
            activity.rechargeDialog.dismiss();
            activity.requestWxPay(amount);
        }
    }else {
        activity.showToast("请输入充值金额");
    }
  }
}
