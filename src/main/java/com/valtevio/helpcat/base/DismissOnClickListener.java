/*
 * Click listener that dismisses the given activity's bigImagePopup; the popup must be set before
 * any click arrives.
 */
package com.valtevio.helpcat.base;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
    final BaseActivity activity;

    DismissOnClickListener(BaseActivity $this) {
        this.activity = $this;
    }

    @Override
    public void onClick(View v) {
        activity.bigImagePopup.dismiss();
    }
}
