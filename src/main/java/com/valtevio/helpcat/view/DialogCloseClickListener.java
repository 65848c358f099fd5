/*
 * Closes the given AuditReasonDialog when its cancel button is tapped, without calling the confirm
 * listener.
 */
package com.valtevio.helpcat.view;

import android.view.View;

/**
 * Description : 关闭弹窗
 */
class DialogCloseClickListener implements View.OnClickListener {
    final AuditReasonDialog dialog;
    DialogCloseClickListener(AuditReasonDialog dialog) {
        this.dialog = dialog;
    }
    public void onClick(View view) {
        this.dialog.close();
    }
}
