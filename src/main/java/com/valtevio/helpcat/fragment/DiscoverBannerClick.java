/*
 * Opens the current banner's link in WebViewActivity, titled with the banner's title.
 */
package com.valtevio.helpcat.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valtevio.helpcat.activity.WebViewActivity;

class DiscoverBannerClick implements View.OnClickListener {
    final DiscoverFragment2 fragment;

    DiscoverBannerClick(DiscoverFragment2 discoverFragment2) {
        fragment = discoverFragment2;
    }

    @Override
    public void onClick(View view) {
        // bannerBean stays null until DiscoverBannerMapper stores the banner, so clicks before
        // that, or on a banner with an empty link, do nothing.
        if(fragment.bannerBean != null && !TextUtils.isEmpty(fragment.bannerBean.getLink()))
            cn.droidlover.xdroidmvp.router.Router.newIntent(fragment.d).putString("title", fragment.bannerBean.getTitle()).putString("url", fragment.bannerBean.getLink()).to(WebViewActivity.class).launch();
    }
}
