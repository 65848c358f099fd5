/*
 * Closes the audit activity's manageDialog, then starts an audit submission with code 1.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskAuditResubmitClick
    implements android.view.View.OnClickListener
{
    final TaskAuditActivity activity;
    TaskAuditResubmitClick(TaskAuditActivity taskauditactivity)
    {
        activity = taskauditactivity;
    }

    @Override
    public void onClick(View view)
    {
        // The dialog is dismissed before submitAudit runs, so it is already gone while the request
        // is in progress.
        activity.manageDialog.dismiss();
        activity.submitAudit(1, "");
    }
}
