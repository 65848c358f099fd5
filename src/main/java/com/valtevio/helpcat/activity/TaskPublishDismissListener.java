/*
 * Click listener that dismisses TaskPublishActivity's dialog.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPublishDismissListener implements View.OnClickListener {
    final TaskPublishActivity activity;

    TaskPublishDismissListener(TaskPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Expects activity.dialog to be set before this listener can fire.
        activity.dialog.dismiss();
    }
}
