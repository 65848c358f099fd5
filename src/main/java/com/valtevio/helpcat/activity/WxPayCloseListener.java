/*
 * Closes WxPayWebActivity by finishing it when the bound view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class WxPayCloseListener implements View.OnClickListener {
    final WxPayWebActivity activity;

    WxPayCloseListener(WxPayWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
