/*
 * Closes the audit screen's failedDialog when its view is clicked, and does nothing else.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

/**
 * Reads failedDialog from the activity at click time, so it dismisses whichever dialog the field
 * holds then.
 */
class TaskAuditDialogDismiss
    implements android.view.View.OnClickListener
{
    final TaskAuditActivity activity;
    TaskAuditDialogDismiss(TaskAuditActivity taskauditactivity)
    {
        activity = taskauditactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.failedDialog.dismiss();
    }
}
