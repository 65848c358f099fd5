/*
 * Loads refresh pricing into SetRefreshActivity. It stores the price list and the remaining
 * refresh count from RefreshPriceBean, then shows the count in tvRefreshNum.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.RefreshPriceBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.zhouyou.http.exception.ApiException;

class SetRefreshSubscriber extends MyProgressSubscriber<RefreshPriceBean> {
    final SetRefreshActivity activity;

    SetRefreshSubscriber(SetRefreshActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(RefreshPriceBean refreshPrice) {
        activity.prices = refreshPrice.getPrices();
        activity.remainingRefreshCount = refreshPrice.getFreshcount();
        // String concatenation, e.g. a count of 3 shows as 3次.
        activity.tvRefreshNum.setText(activity.remainingRefreshCount + "次");
    }

    @Override
    public void onError(ApiException e) {

    }
}
