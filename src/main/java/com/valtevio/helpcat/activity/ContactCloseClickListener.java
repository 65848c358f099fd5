/*
 * Click handler for a dialog button that only closes the DialogHelper dialog it was built with;
 * the activity reference is stored next to it.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class ContactCloseClickListener implements View.OnClickListener {
    final ContactActivity activity;
    final DialogHelper dialog;
    ContactCloseClickListener(ContactActivity _outer_, DialogHelper localDialog) {
        this.activity = _outer_;
        this.dialog = localDialog;
    }
    @Override
    public void onClick(View p0) {
        dialog.close();
    }
}
