package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.ConfirmDialog;

/**
 * After the fee notice is confirmed, opens the cancel dialog for the task at the given position
 * (mode 0).
 */
class TaskManageConfirmListener implements ConfirmDialog.OnConfirmListener {

    TaskManageConfirmListener(TaskManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        activity.showCancelDialog(position, 0);
    }

    private final TaskManageActivity activity;
    private final int position;
}
