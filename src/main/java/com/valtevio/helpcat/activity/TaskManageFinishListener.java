/*
 * Click listener that finishes TaskManageActivity, closing the screen it belongs to.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

class TaskManageFinishListener implements View.OnClickListener {
    final TaskManageActivity activity;
    TaskManageFinishListener(TaskManageActivity a) {
        activity=a;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
