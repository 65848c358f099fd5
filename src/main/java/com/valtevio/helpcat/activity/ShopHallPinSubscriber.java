/*
 * Reports the result of a pin-to-top request in the shop hall. A data value of 1 shows a success
 * toast, and any other value shows the server's message from the fastjson-parsed reply.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ShopHallPinSubscriber extends MyProgressSubscriber<String> {
  final ShopHallActivity activity;

  ShopHallPinSubscriber(ShopHallActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String s) {
    BaseResult<Integer> integerBaseResult = JSON.parseObject(s, BaseResult.class);
    if (1 == integerBaseResult.getData()) {
      activity.showToast("置顶成功!");
    } else {
      activity.showToast(integerBaseResult.getMessage());
    }
  }
}
