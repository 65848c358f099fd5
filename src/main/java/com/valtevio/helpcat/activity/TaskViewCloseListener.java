/*
 * Click handler for TaskViewActivity that closes the DialogHelper dialog it was given and does
 * nothing else.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import cn.droidlover.xdroidmvp.utils.DialogHelper;

class TaskViewCloseListener implements View.OnClickListener {
    final DialogHelper dialog;
    final TaskViewActivity activity;

    TaskViewCloseListener(TaskViewActivity activity, DialogHelper dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.close();
    }
}
