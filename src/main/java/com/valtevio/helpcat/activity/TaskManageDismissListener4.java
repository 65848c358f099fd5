/*
 * Click handler that only closes TaskManageViewActivity's browseDialog and leaves the rest of the
 * screen unchanged.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskManageDismissListener4 implements View.OnClickListener {


    final TaskManageViewActivity activity;

    TaskManageDismissListener4(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.browseDialog.dismiss();
    }
}
