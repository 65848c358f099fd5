/*
 * Click listener that closes the share activity's poster popup, reaching it through the stored
 * activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class ShareDismissListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareDismissListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.posterPopup.dismiss();
    }

}
