package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.e_2;

/**
 * Closes the user info dialog through its helper.
 */
class UserInfoDialogCloseListener implements View.OnClickListener {
    UserInfoDialogCloseListener(UserInfoActivity activity, e_2 dialogHelper) {
        this.activity = activity;
        dialog = dialogHelper;
    }

    @Override
    public void onClick(View view) {
        dialog.close();
    }
    final UserInfoActivity activity;
    final e_2 dialog;
}
