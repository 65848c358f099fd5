/*
 * Closes the dialog held by a NewUserActivity when the view this listener is attached to is
 * clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class NewUserDismissListener implements View.OnClickListener {

    /**
     * The listener reads the activity's dialog at click time, so it dismisses whichever dialog the
     * field holds then.
     */
    final NewUserActivity activity;

    NewUserDismissListener(NewUserActivity newUserActivity) {
        this.activity = newUserActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog.dismiss();
    }
}
