/*
 * Closes the share activity's shareDialog on any click; the dialog is read from the activity field
 * at click time.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class ShareDismissClickListener implements View.OnClickListener{
    final ShareActivity activity;

    ShareDismissClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.shareDialog.dismiss();
    }
}
