/*
 * Closes the DialogHelper-managed dialog it was given when clicked. The UserInfoActivity reference
 * is stored alongside it, but onClick uses only the dialog.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class UserInfoDialogCloseListener implements View.OnClickListener {
    UserInfoDialogCloseListener(UserInfoActivity activity, DialogHelper dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        dialog.close();
    }
    final UserInfoActivity activity;
    final DialogHelper dialog;
}
