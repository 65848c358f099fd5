/*
 * Opens WebViewActivity with a fixed title and page address so the user can read the refresh
 * rules. It launches from the activity's own context.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class TaskManageRefreshRuleClickListener implements View.OnClickListener {

    TaskManageRefreshRuleClickListener(TaskManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Router.newIntent(activity.activity)
                .putString("title", "刷新规则")
                .putString("url", "http://www.site.example/q/paiming.html")
                .to(WebViewActivity.class)
                .launch();
    }

    private final TaskManageActivity activity;
}
