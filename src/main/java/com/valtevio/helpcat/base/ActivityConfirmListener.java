/*
 * Adapts a BaseActivity into a ConfirmDialog confirm callback; the activity reference is kept, but
 * onConfirm performs no action.
 */
package com.valtevio.helpcat.base;

import com.valtevio.helpcat.view.ConfirmDialog;

class ActivityConfirmListener implements ConfirmDialog.OnConfirmListener {
    final BaseActivity activity;

    ActivityConfirmListener(BaseActivity baseActivity) {
        activity = baseActivity;
    }

    @Override
    public void onConfirm() {

    }
}
