/*
 * Click handler that dismisses the activity's rechargeDialog, reached through the activity field.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class MyAssetsDismissClickListener implements View.OnClickListener {
    final MyAssetsActivity activity;
    MyAssetsDismissClickListener(MyAssetsActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onClick(View p0) {
        activity.rechargeDialog.dismiss();
    }
}
