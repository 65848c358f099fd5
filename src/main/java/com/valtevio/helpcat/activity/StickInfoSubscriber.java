/*
 * Fills StickActivity from the loaded StickBean. The price and rule texts go into their views, and
 * the bean's task list is stored in tasks. A null bean leaves the screen unchanged.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.StickBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class StickInfoSubscriber extends MyProgressSubscriber<StickBean> {

    StickInfoSubscriber(StickActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(StickBean bean) {
        if (bean != null) {
            String payPrice = bean.getPriceTxt();
            String rule = bean.getRuleTxt();
            activity.tvPrice.setText(payPrice);
            activity.tvRule.setText(rule);
            activity.tasks = bean.getBTask();
        }
    }

    private final StickActivity activity;
}
