/*
 * Opens the VIP page in the in-app web view, with an address built from the user value cached in
 * shared preferences.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

class AttentionVipClickListener implements View.OnClickListener {
  final AttentionActivity activity;

  AttentionVipClickListener(AttentionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // If the "UEncy" key is absent this yields an empty string, and the page still opens with an
    // empty user parameter.
    String userId = SharedPref.getInstance(activity.context).getString("UEncy", "");
    String vipUrl = "http://wx.vip.example/vip/index?user=" + userId;
    Router.newIntent(activity.context)
        .putString("title", "VIP会员开通")
        .putString("url", vipUrl)
        .to(WebViewActivity.class)
        .launch();
  }
}
