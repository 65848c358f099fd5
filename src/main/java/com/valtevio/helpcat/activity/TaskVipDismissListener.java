/*
 * Closes TaskVipActivity's vipDialog on click; the dialog must already exist when this runs.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskVipDismissListener implements View.OnClickListener {

    final TaskVipActivity activity;

    TaskVipDismissListener(TaskVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.vipDialog.dismiss();
    }
}
