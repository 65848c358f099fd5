/*
 * Click listener for a confirm button on one task list row: it closes the activity's
 * confirmDialog, then cancels the task at the captured position with the captured type.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskMineClickListener implements View.OnClickListener{
    final TaskMineActivity activity;
    final int position;

    TaskMineClickListener(TaskMineActivity activity, int position, int type) {
        this.activity = activity;
        this.position = position;
        this.type = type;
    }

    final int type;
    @Override
    public void onClick(View view) {
        activity.confirmDialog.dismiss();
        // The item is looked up by the position captured at creation, so the list must not shift
        // between creating this listener and the click.
        activity.cancelTask(position, type, "" + activity.getItem(position).getTUID(), "" + activity.getItem(position).getTaskID());
    }
}
