/*
 * Click listener that closes GsouAuthActivity by calling finish on it when the bound view is
 * tapped.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class GsouAuthCloseListener implements View.OnClickListener {

    GsouAuthCloseListener(GsouAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

    private final GsouAuthActivity activity;
}
