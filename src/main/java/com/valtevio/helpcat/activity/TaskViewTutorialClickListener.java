/*
 * Opens WebViewActivity through the Router, starting from the activity's activity field. It passes
 * a fixed title and a tutorial page URL as string extras.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class TaskViewTutorialClickListener implements View.OnClickListener {
  final TaskViewActivity activity;

  TaskViewTutorialClickListener(TaskViewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Router.newIntent(activity.activity)
        .putString("title", "新手教程")
        .putString("url", "http://www.helpsite.example/bangni/q/xinshoujiaocheng.html")
        .to(WebViewActivity.class)
        .launch();
  }
}
