package com.valtevio.helpcat.activity;

import com.valtevio.helpcat.view.ConfirmDialog;

/**
 * After confirmation, refreshes the task at the given position with 0 as the second argument,
 * exactly as the other confirm listener does.
 */
class TaskManageDeleteConfirmListener implements ConfirmDialog.OnConfirmListener {

    TaskManageDeleteConfirmListener(TaskManageActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        activity.setTaskStatus(position, 0);
    }

    private final TaskManageActivity activity;
    private final int position;
}
