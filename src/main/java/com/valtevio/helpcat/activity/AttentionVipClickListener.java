package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.b.f_2;
import cn.droidlover.xdroidmvp.e.a_2;

/**
 * Opens the VIP signup page with the stored UEncy value as the user parameter.
 */
class AttentionVipClickListener implements View.OnClickListener {
  final AttentionActivity activity;

  AttentionVipClickListener(AttentionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // A missing value gives an empty user parameter.
    String userId = f_2.getInstance(activity.context).getString("UEncy", "");
    String vipUrl = "http://wx.vip.example/vip/index?user=" + userId;
    a_2.newIntent(activity.context)
        .putString("title", "VIP会员开通")
        .putString("url", vipUrl)
        .to(WebViewActivity.class)
        .launch();
  }
}
