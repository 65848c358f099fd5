/*
 * Click listener that finishes the TaskMineActivity2 it holds, whichever view it is attached to.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskMineFinishListener implements View.OnClickListener {
    final TaskMineActivity2 activity;

    TaskMineFinishListener(TaskMineActivity2 paramTaskMineActivity2) {
        this.activity = paramTaskMineActivity2;
    }

    public void onClick(View paramView) {
        this.activity.finish();
    }
}
