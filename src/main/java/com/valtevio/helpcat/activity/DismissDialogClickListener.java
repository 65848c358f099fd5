/*
 * Closes the confirm dialog of the TaskMineActivity passed in whenever the bound view is clicked;
 * that activity's confirmDialog must already exist, or onClick throws NullPointerException.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final TaskMineActivity taskMineActivity;

    DismissDialogClickListener(TaskMineActivity taskMineActivity) {
        this.taskMineActivity = taskMineActivity;
    }

    @Override
    public final void onClick(View view) {
        this.taskMineActivity.confirmDialog.dismiss();
    }
}
