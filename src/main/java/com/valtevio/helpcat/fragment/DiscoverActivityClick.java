/*
 * Opens the activity area page in WebViewActivity, with a fixed title and a web address built for
 * the current user.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.activity.WebViewActivity;

class DiscoverActivityClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverActivityClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        // The UID is read on each click and appended as the uid query value.
        cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).putString("title", "\u6D3B\u52A8\u4E13\u533a").putString("url", (new StringBuilder()).append("http://wx.tasks.example/actu?uid=").append(fragment.getUID()).toString()).to(WebViewActivity.class).launch();
    }
}
