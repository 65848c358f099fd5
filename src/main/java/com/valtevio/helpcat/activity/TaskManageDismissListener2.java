/*
 * Dismisses the activity's cancelDialog, then sets the task at position to status 3 when flag is
 * 1. Any other flag, such as 0 or 2, sets status 4.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskManageDismissListener2 implements View.OnClickListener {
    final TaskManageActivity activity;
    final int position;
    final int flag;
    TaskManageDismissListener2(TaskManageActivity a, int p, int f) {
        activity = a;
        position = p;
        flag=f;
    }
    @Override
    public void onClick(View v) {
        activity.cancelDialog.dismiss();
        activity.setTaskStatus(position, flag == 1 ? 3 : 4);
    }
}
