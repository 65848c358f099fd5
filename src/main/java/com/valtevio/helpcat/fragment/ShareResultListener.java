/*
 * Share callback for ShareFragment that reacts only to a completed share by showing a success
 * toast. The start, error and cancel callbacks are empty, so a failed or cancelled share shows
 * nothing.
 */
package com.valtevio.helpcat.fragment;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    final ShareFragment fragment;

    ShareResultListener(ShareFragment shareFragment) {
        this.fragment = shareFragment;
    }

    @Override
    public void onStart(final SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(final SHARE_MEDIA platform) {
        fragment.showToast("分享成功");
    }

    @Override
    public void onError(final SHARE_MEDIA platform, final Throwable t) {
    }

    @Override
    public void onCancel(final SHARE_MEDIA platform) {

    }
}
