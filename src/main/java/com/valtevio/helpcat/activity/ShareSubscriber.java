/*
 * Fills ShareActivity from a ShareBean: the reward and invited-user counts with their units, the
 * share text, three example texts, and a QR code built from the share link. A null bean leaves the
 * screen as it was.
 */
package com.valtevio.helpcat.activity;

import android.content.Context;

import com.valtevio.helpcat.bean.ShareBean;
import com.valtevio.helpcat.net.MyProgressSubscriber;
import com.valtevio.helpcat.utils.QrCodeUtils;

class ShareSubscriber extends MyProgressSubscriber<ShareBean> {

    final ShareActivity activity;

    ShareSubscriber(ShareActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareBean shareBean) {
        if (shareBean != null) {
            activity.shareBean = shareBean;
            activity.shareReward.setText(shareBean.getReward() + "(元)");
            activity.shareUser.setText(shareBean.getFCount() + "(人)");
            activity.shareText.setText(shareBean.getText());
            // getExamples() must hold at least three entries, or get() throws here.
            activity.modelEssay1.setText(shareBean.getExamples().get(0));
            activity.modelEssay2.setText(shareBean.getExamples().get(1));
            activity.modelEssay3.setText(shareBean.getExamples().get(2));
            // The QR code is a 120dp square converted to pixels; the bitmap is kept in
            // posterBitmap and also shown in imgCode.
            activity.posterBitmap = QrCodeUtils.createQRCodeBitmap(shareBean.getLink(),
                    cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(activity.activity, 120.0F),
                    cn.droidlover.xdroidmvp.utils.DisplayUtil.dp2px(activity.activity, 120.0F));
            activity.imgCode.setImageBitmap(activity.posterBitmap);
        }
    }
}
