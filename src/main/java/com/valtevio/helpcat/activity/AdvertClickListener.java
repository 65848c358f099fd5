/*
 * Opens the web page behind an advert when its image is tapped, passing the advert's title and
 * link to WebViewActivity as the "title" and "url" extras.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.router.Router;

import com.valtevio.helpcat.bean.AdavertBean;

class AdvertClickListener implements View.OnClickListener {
    final AdavertBean bean;
    final AdvertSubscriber parent;

    AdvertClickListener(AdvertSubscriber parent, AdavertBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // The launching context is reached through the subscriber's ShopHallActivity, so this
        // listener only works once AdvertSubscriber has a loaded advert.
        Router.newIntent(parent.activity.activity)
                .putString("title", bean.getTitle())
                .putString("url", bean.getLink())
                .to(WebViewActivity.class)
                .launch();
    }
}
