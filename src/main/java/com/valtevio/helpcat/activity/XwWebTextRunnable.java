/*
 * Updates XwWebActivity's download button from string flags. "0" in visibleFlag hides it and "0"
 * in enabledFlag disables it; any other value, null included, shows or enables it. The label is
 * always set to text.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class XwWebTextRunnable implements Runnable {
    final XwWebActivity activity;
    final String visibleFlag;
    final String text;
    final String enabledFlag;

    XwWebTextRunnable(XwWebActivity activity, String visibleFlag, String text, String enabledFlag) {
        this.activity = activity;
        this.visibleFlag = visibleFlag;
        this.text = text;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public void run() {
        // Calling equals on the constant keeps a null flag from throwing.
        if ("0".equals(visibleFlag)) {
            activity.downloadButton.setVisibility(View.GONE);
        } else {
            activity.downloadButton.setVisibility(View.VISIBLE);
        }
        activity.downloadButton.setText(text);
        if ("0".equals(enabledFlag)) {
            activity.downloadButton.setEnabled(false);
        } else {
            activity.downloadButton.setEnabled(true);
        }
    }
}
