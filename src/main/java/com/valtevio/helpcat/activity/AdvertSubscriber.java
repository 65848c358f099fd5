/*
 * Handles the advert response for ShopHallActivity by loading the advert image into the activity's
 * ivAdvert view and making that view open the advert when tapped.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.AdavertBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.GlideImageLoader2;

class AdvertSubscriber extends MyProgressSubscriber<AdavertBean> {
    final ShopHallActivity activity;

    AdvertSubscriber(ShopHallActivity activity, Context mContext) {
        super(mContext);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdavertBean avertBean) {
        GlideImageLoader2.glide(activity.activity, avertBean.getImg(), activity.ivAdvert);
        // Each successful response replaces the previous click listener, so a tap opens the advert
        // from the latest response.
        activity.ivAdvert.setOnClickListener(new AdvertClickListener(this, avertBean));
    }
}
