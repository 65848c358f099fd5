/*
 * Ignores the reason text from the audit-reason dialog and, once the dialog is confirmed, calls
 * setTaskTop(1, false) on TaskManageViewActivity.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.AuditReasonDialog;

class TaskManageConfirmListener3 implements AuditReasonDialog.AuditReasonConfirmListener {
    final TaskManageViewActivity activity;

    TaskManageConfirmListener3(TaskManageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(String desc) {
        activity.setTaskTop(1, false);
    }
}
