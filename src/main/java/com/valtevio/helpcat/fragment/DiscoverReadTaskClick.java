/*
 * Opens ReadTaskActivity from the discover fragment on click, with no extras and no login check;
 * the fragment's d field supplies the context.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.activity.ReadTaskActivity;

class DiscoverReadTaskClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverReadTaskClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).to(ReadTaskActivity.class).launch();
    }
}
