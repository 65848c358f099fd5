/*
 * Opens WebViewActivity through the Router with a fixed FAQ title and page URL as string extras.
 * It follows the same pattern as TaskViewTutorialClickListener, with only the extras changed.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class WithdrawLogFaqClickListener implements View.OnClickListener {
  final WithdrawLogActivity activity;

  WithdrawLogFaqClickListener(WithdrawLogActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Router.newIntent(activity.activity)
        .putString("title", "常见问题")
        .putString("url", "http://www.helpsite.example/bangni/q/xinshoujiaocheng-5.html")
        .to(WebViewActivity.class)
        .launch();
  }
}
