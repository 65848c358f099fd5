/*
 * Closes the task management screen's packageDialog when its view is clicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskManageDismissListener3
    implements android.view.View.OnClickListener
{
    /**
     * The dialog is read from this activity's packageDialog field at click time.
     */
    final TaskManageViewActivity activity;
    TaskManageDismissListener3(TaskManageViewActivity taskmanageviewactivity)
    {
        activity = taskmanageviewactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.packageDialog.dismiss();
    }
}
