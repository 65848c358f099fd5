/*
 * Opens ShopHallActivity from the discover fragment on click, with no extras and no login check;
 * the fragment's d field supplies the context.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.activity.ShopHallActivity;

class DiscoverShopHallClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverShopHallClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).to(ShopHallActivity.class).launch();
    }
}
