/*
 * Handles the payment-order response on the assets screen. A non-empty data string is
 * DES-decrypted into a URL and opened in WxPayWebActivity; otherwise the server message is shown
 * as a toast.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.kit.Codec;

import com.google.gson.Gson;
import com.valtevio.helpcat.bean.BaseResult;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MyAssetsPaymentSubscriber extends MyProgressSubscriber<String> {
  final MyAssetsActivity activity;

  MyAssetsPaymentSubscriber(MyAssetsActivity activity, Context context) {
              super(context);
      this.activity = activity;
  }

  
  @Override
  public void onSuccess(String t) {
      // Gson fills a raw BaseResult here, and the data is then read as the JSON string field.
      BaseResult<String> result=new Gson().fromJson(t,BaseResult.class);
      if (result.getData()!=null && !TextUtils.isEmpty(result.getData())){
          try {
              // The key for decryptDES comes from Codec.b_2.getKey and is turned into a String
              // first.
              String urlKey=new String(Codec.b_2.getKey("DES_KEY_PLACEHOLDER"));
              String decode= Codec.b_2.decryptDES(result.getData(),urlKey);
              Router.newIntent(activity.activity)
                      .putString("url",decode)
                      .to(WxPayWebActivity.class)
                      .launch();
          } catch (Exception e) {
              e.printStackTrace();
          }
      }else {
          activity.showToast(result.getMessage());
      }
  }
}
