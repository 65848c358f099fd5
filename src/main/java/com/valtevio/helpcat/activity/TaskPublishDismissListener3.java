/*
 * Closes the publish screen's selectAuditDialog when its view is clicked, without changing the
 * chosen audit limit.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskPublishDismissListener3
    implements android.view.View.OnClickListener
{
    final TaskPublishActivity activity;
    TaskPublishDismissListener3(TaskPublishActivity taskpublishactivity)
    {
        activity = taskpublishactivity;
    }

    @Override
    public void onClick(View view)
    {
        // Only the audit dialog is closed; checkHour and its label keep their current values.
        activity.selectAuditDialog.dismiss();
    }
}
