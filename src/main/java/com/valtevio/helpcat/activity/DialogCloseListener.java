/*
 * Click listener for the deposit dialog's close control; onClick only closes the DialogHelper it
 * was built with and does not touch the activity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class DialogCloseListener implements View.OnClickListener {
    final DepositActivity activity;
    final DialogHelper dialog;
    DialogCloseListener(DepositActivity a, DialogHelper d) {
        activity = a;
        dialog=d;
    }
    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
