/*
 * Progress-showing subscriber for the deposit request. On success it caches the bean on the
 * activity and shows its amount and remark.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.DepositBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class DepositSubscriber extends MyProgressSubscriber<DepositBean> {
  final DepositActivity activity;
  
  DepositSubscriber(DepositActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  public void onSuccess(DepositBean depositBean) {
    this.activity.depositInfo = depositBean;
    // Prepending "" turns the amount into text, whatever its numeric type.
    this.activity.money.setText("" + depositBean.getFMoney());
    // 0 is View.VISIBLE and 8 is View.GONE, so any type other than 2 removes the status view from
    // the layout.
    if (depositBean.getFType() == 2)
      this.activity.status.setVisibility(0); 
    else
      this.activity.status.setVisibility(8);
    String content = depositBean.getRemark();
    this.activity.content.setText(content);
  }
}
