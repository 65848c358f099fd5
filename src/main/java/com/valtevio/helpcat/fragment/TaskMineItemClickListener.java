/*
 * Click handler for one task row. It reads the row's TUID and task ID, turns each into a string
 * and asks the fragment to cancel that task, passing the type stored at construction.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class TaskMineItemClickListener implements View.OnClickListener {
    final TaskMineFragment fragment;
    final int position;
    final int type;

    TaskMineItemClickListener(TaskMineFragment taskMineFragment, int position, int type) {
        this.fragment = taskMineFragment;
        this.position = position;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        String tuid = fragment.getItem(position).getTUID() + "";
        String taskId = fragment.getItem(position).getTaskID() + "";
        fragment.cancelTask(position, type, tuid, taskId);
    }
}
