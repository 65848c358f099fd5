/*
 * Click listener for UserGroupActivity whose onClick does nothing, so a view given it becomes
 * clickable but triggers no action.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class UserGroupNoOpClickListener implements View.OnClickListener {
    final UserGroupActivity activity;
    UserGroupNoOpClickListener(UserGroupActivity a) {
        activity = a;
    }
    @Override
    public void onClick(View v) {
    }
}
