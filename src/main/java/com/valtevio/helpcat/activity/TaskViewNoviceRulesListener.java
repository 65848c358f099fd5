/*
 * Opens the newcomer rules page in the in-app web view, passing a fixed title and page address to
 * the router as intent extras.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class TaskViewNoviceRulesListener implements View.OnClickListener {
  final TaskViewActivity activity;

  TaskViewNoviceRulesListener(TaskViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Router.newIntent(activity.context)
        .putString("title", "新人须知")
        .putString("url", "http://www.site.example/q/xinrenxuzhi.html")
        .to(WebViewActivity.class)
        .launch();
  }
}
