/*
 * Click handler that only closes the interval dialog it was built with; the activity reference is
 * stored next to it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class SetRefreshCloseClickListener implements View.OnClickListener {
    final SetRefreshActivity activity;
    final DialogHelper dialog;
    SetRefreshCloseClickListener(SetRefreshActivity _outer_, DialogHelper localDialog) {
        this.activity = _outer_;
        this.dialog = localDialog;
    }
    @Override
    public void onClick(View p0) {
        dialog.close();
    }
}
