/*
 * Receives the assets response, stores it on the activity, redraws the assets view and caches the
 * balance in SharedPref.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import com.valtevio.helpcat.bean.MyAssetsBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class MyAssetsSubscriber extends MyProgressSubscriber<MyAssetsBean> {
    final MyAssetsActivity activity;
    MyAssetsSubscriber(MyAssetsActivity _outer_, Context context) {
        super(context);
        this.activity = _outer_;
    }
    @Override
    public void onSuccess(MyAssetsBean myAssetsBean) {
        activity.assetsBean = myAssetsBean;
        // A null response still overwrites assetsBean, but then nothing is drawn and nothing is
        // cached.
        if (activity.assetsBean != null) {
            activity.showAssets();
            // Saved as text under "money"; TaskManageConfirmListener4 reads it back with
            // Double.parseDouble for its balance check.
            SharedPref.getInstance(activity.activity).putString("money",activity.assetsBean.getCMoney()+"");
        }
    }
}
