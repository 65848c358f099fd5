/*
 * Click listener that closes TaskMineActivity.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskMineBackListener implements View.OnClickListener {
    final TaskMineActivity activity;

    TaskMineBackListener(TaskMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // finish ends this screen and returns to whatever lies below it in the back stack.
        activity.finish();
    }
}
