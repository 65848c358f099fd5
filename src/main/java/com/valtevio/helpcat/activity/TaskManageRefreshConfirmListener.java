/*
 * Confirm handler that ignores the entered text and calls setTaskTop with 4 and false once the
 * dialog is confirmed.
 */
package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.AuditReasonDialog;

class TaskManageRefreshConfirmListener implements AuditReasonDialog.AuditReasonConfirmListener {
    final TaskManageViewActivity activity;
    TaskManageRefreshConfirmListener(TaskManageViewActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onConfirm(String p0) {
        activity.setTaskTop(4,false);
    }
}
