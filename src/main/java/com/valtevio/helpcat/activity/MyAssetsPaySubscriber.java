/*
 * Takes the raw JSON reply of a payment request and parses it with Gson into a BaseResult. When
 * the data field is non-empty, it decodes that data with a key built from a fixed string and
 * passes the decoded text to the activity's payManager.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.kit.Codec;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MyAssetsPaySubscriber extends MyProgressSubscriber<String> {
  final MyAssetsActivity activity;
  
  MyAssetsPaySubscriber(MyAssetsActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }
  
  public void onSuccess(String data) {
    BaseResult result = (new Gson()).fromJson(data, BaseResult.class);
    // An empty or missing data field skips payment without any message.
    if (!TextUtils.isEmpty((CharSequence)result.getData()))
      try {
        String key = new String(Codec.b_2.getKey("YOUR_KEY"));
        String decrypt = Codec.b_2.decryptDES((String)result.getData(), key);
        this.activity.payManager.pay(decrypt);
      } catch (Exception e) {
        // Any key, decode or payment failure is only printed, so the user sees no error.
        e.printStackTrace();
      }  
  }
}
