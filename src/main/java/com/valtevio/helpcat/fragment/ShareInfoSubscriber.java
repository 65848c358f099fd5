/*
 * Progress-dialog subscriber for the share info request: on success it stores the ShareBean in the
 * fragment, fills the reward and invitee-count labels and pre-renders the share link as a QR
 * bitmap.
 */
package com.valtevio.helpcat.fragment;

import android.content.Context;

import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.QrCodeUtils;
import com.zhouyou.http.subsciber.IProgressDialog;

class ShareInfoSubscriber extends MyProgressSubscriber<ShareBean> {
  final ShareFragment fragment;

  ShareInfoSubscriber(ShareFragment fragment, Context context, IProgressDialog iProgressDialog) {
    super(context, iProgressDialog);
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ShareBean data) {
    // A null result is ignored, so the fragment keeps its earlier shareBean, labels and
    // watermarkBitmap.
    if(data!=null){
      fragment.shareBean=data;
      fragment.shareReward.setText(cn.droidlover.xdroidmvp.utils.MoneyFormat.toMoney(data.getReward())+"元");
      fragment.shareUser.setText(data.getFCount()+"人");
      // The QR code is square, 120 dp on each side converted to pixels for the current screen. It
      // is kept in watermarkBitmap for later poster drawing.
      fragment.watermarkBitmap= QrCodeUtils.createQRCodeBitmap(data.getLink(),cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(fragment.activity,120.0F),cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(fragment.activity,120.0F));
    }
  }
}
