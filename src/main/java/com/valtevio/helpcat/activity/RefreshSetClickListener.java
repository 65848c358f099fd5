/*
 * Click listener that opens SetRefreshActivity from RefreshActivity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

class RefreshSetClickListener implements View.OnClickListener {
    final RefreshActivity activity;

    RefreshSetClickListener(RefreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Launches with RefreshActivity's activity field as the context, and the clicked view
        // itself is not used.
        Router.newIntent(activity.activity)
                .to(SetRefreshActivity.class)
                .launch();
    }
}
