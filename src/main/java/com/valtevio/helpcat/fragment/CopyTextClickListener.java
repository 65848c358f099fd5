/*
 * On click, passes the ShareFragment's context and shareText to ClickUtils.copyData, then shows a
 * success toast.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.valtevio.helpcat.utils.ClickUtils;

class CopyTextClickListener implements View.OnClickListener {
  final ShareFragment fragment;

  CopyTextClickListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    ClickUtils.copyData(fragment.context, fragment.shareText);
    fragment.showToast("复制成功");
  }
}
