/*
 * Receives the Umeng share outcome for ShareActivity. Only a completed share does anything,
 * showing a success toast, while the error, cancel and start callbacks are left empty.
 */
package com.valtevio.helpcat.activity;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
  final ShareActivity activity;

  ShareResultListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(SHARE_MEDIA share_media) {
    activity.showToast("分享成功");
  }

  @Override
  public void onError(SHARE_MEDIA share_media, Throwable throwable) {

  }

  @Override
  public void onCancel(SHARE_MEDIA share_media) {

  }

  @Override
  public void onStart(SHARE_MEDIA share_media) {

  }

}
