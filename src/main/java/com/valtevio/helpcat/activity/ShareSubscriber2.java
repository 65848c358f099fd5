/*
 * Receives share data for NewUserActivity and puts the ShareBean into the activity's shareBean
 * field. A null result keeps whatever value the field already held.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;

class ShareSubscriber2 extends MyProgressSubscriber<ShareBean> {

    final NewUserActivity shareActivity;

    ShareSubscriber2(NewUserActivity shareActivity1, Context mContext) {
        super(mContext);
        shareActivity = shareActivity1;
    }

    @Override
    public void onSuccess(ShareBean mShareBean) {
        if (mShareBean != null) {
            shareActivity.shareBean = mShareBean;
        }
    }
}
