/*
 * Closes the audit activity's manageDialog on click, without sending any request or changing task
 * state.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskAuditDismissListener
    implements android.view.View.OnClickListener
{
    final TaskAuditActivity activity;
    TaskAuditDismissListener(TaskAuditActivity taskauditactivity)
    {
        activity = taskauditactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.manageDialog.dismiss();
    }
}
