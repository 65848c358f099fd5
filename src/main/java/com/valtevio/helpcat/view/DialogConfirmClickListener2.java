/*
 * Handles the confirm tap of AuditReasonDialog by dismissing it, then passing the current input
 * text to its listener, which must already be set. A hidden input still yields its text.
 */
package com.valtevio.helpcat.view;

import android.view.View;

/**
 * Description : 确认信息
 */
class DialogConfirmClickListener2 implements View.OnClickListener {
    final AuditReasonDialog dialog;

    DialogConfirmClickListener2(AuditReasonDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View paramView) {
        this.dialog.close();
        // 回传审核信息
        this.dialog.listener.onConfirm(this.dialog.reasonInput.getText().toString());
    }
}
