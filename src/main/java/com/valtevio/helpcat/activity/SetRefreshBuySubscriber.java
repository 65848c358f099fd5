/*
 * Handles the reply to a refresh purchase. A positive integer in the parsed result's data counts
 * as success: it toasts "purchase succeeded" and calls loadPrices so the screen shows current
 * values.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class SetRefreshBuySubscriber extends MyProgressSubscriber<String> {
  final SetRefreshActivity activity;
  
  SetRefreshBuySubscriber(SetRefreshActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  /**
   * The empty override means a failed request shows nothing from this subscriber.
   */
  public void onError(ApiException e) {}
  
  public void onSuccess(String data) {
    BaseResult result = JSON.parseObject(data, BaseResult.class);
    // Null or zero data is treated as failure, and the server's message is toasted.
    if (result.getData() != null && ((Integer)result.getData()).intValue() > 0) {
      this.activity.showToast("购买成功");
      this.activity.loadPrices();
    } else {
      this.activity.showToast(result.getMsg());
    } 
  }
}
