/*
 * When tapped, copies the share text to the system clipboard and then shows a success toast.
 */
package com.valtevio.helpcat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.View;

class ShareCopyClickListener implements View.OnClickListener {
  final ShareActivity activity;

  ShareCopyClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    // shareContent holds HTML, so Html.fromHtml converts it to styled text first; the clip itself
    // is plain text labelled "tag".
    cmb.setPrimaryClip(ClipData.newPlainText("tag", Html.fromHtml(activity.shareContent)));
    activity.showToast("复制成功");
  }
}
