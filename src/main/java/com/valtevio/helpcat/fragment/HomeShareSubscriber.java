/*
 * Stores the share data for HomeFragment and renders its link as a square QR code bitmap, 120dp on
 * each side.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.QrCodeUtils;

class HomeShareSubscriber extends MyProgressSubscriber<ShareBean> {
    final HomeFragment fragment;

    HomeShareSubscriber(HomeFragment homeFragment, Context context) {
        super(context);
        fragment = homeFragment;
    }

    @Override
    public void onSuccess(ShareBean shareBean) {
        if (shareBean != null) {
            try {
                // shareBean is assigned before the QR code is built, so if encoding throws, the
                // new share data is kept while qrBitmap keeps its previous value.
                fragment.shareBean = shareBean;
                fragment.qrBitmap = QrCodeUtils.createQRCodeBitmap(shareBean.getLink()
                        , cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(fragment.d, 120.0F)
                        , cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(fragment.d, 120.0F));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
