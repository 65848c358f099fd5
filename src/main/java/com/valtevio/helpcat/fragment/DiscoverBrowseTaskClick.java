/*
 * Opens BrowseTaskActivity from the discover fragment on click, passing no extras and making no
 * login check, unlike the ad and game entries.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.activity.BrowseTaskActivity;

class DiscoverBrowseTaskClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverBrowseTaskClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).to(BrowseTaskActivity.class).launch();
    }
}
