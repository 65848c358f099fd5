/*
 * Parses the raw JSON reply into a BaseResult. It toasts a fixed success message when data equals
 * 1.0, and the server's msg otherwise.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ReadDetailRewardSubscriber extends MyProgressSubscriber<String> {
  final ReadDetailActivity activity;

  ReadDetailRewardSubscriber(ReadDetailActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onSuccess(String resultStr) {
    // With the raw BaseResult class, Gson reads a JSON number as a Double. Null data falls to the
    // msg toast.
    BaseResult<Double> result =
        new Gson().fromJson(resultStr, BaseResult.class);
    if (result.getData() != null && 1.0 == result.getData().doubleValue()) {
      activity.showToast("浏览悬赏奖励领取成功");
    } else {
      activity.showToast(result.getMsg());
    }
  }
}
