package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Only closes the refresh interval dialog.
 */
class SetRefreshCloseClickListener implements View.OnClickListener {
    final SetRefreshActivity activity;
    final e_2 dialog;
    SetRefreshCloseClickListener(SetRefreshActivity _outer_, e_2 localDialog) {
        this.activity = _outer_;
        this.dialog = localDialog;
    }
    @Override
    public void onClick(View p0) {
        dialog.close();
    }
}
