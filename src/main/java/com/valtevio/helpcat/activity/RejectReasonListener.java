/*
 * Checks the rejection reason typed into a dialog and, when it is non-empty, closes the activity's
 * failure dialog and submits the audit with status 2 and that text.
 */
package com.valtevio.helpcat.activity;

import android.view.View;
import android.widget.EditText;

class RejectReasonListener implements View.OnClickListener {

    final TaskAuditActivity activity;

    final EditText reasonInput;

    RejectReasonListener(TaskAuditActivity activity, EditText reasonInput) {
        this.activity = activity;
        this.reasonInput = reasonInput;
    }

    @Override
    public void onClick(View view) {
        // The old error is cleared first, so a corrected entry no longer shows the previous
        // message.
        reasonInput.setError(null);

        if (reasonInput.getText().toString().isEmpty()) {
            reasonInput.setError("失败理由不能为空");
            reasonInput.requestFocus();
        } else {
            activity.failedDialog.dismiss();
            activity.submitAudit(2, reasonInput.getText().toString());
        }
    }

}
