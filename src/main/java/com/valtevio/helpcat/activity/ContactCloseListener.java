/*
 * Click handler that only closes the DialogHelper dialog it was given; nothing on the
 * ContactActivity changes.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class ContactCloseListener implements View.OnClickListener {
    final DialogHelper dialog;
    final ContactActivity activity;

    ContactCloseListener(ContactActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
