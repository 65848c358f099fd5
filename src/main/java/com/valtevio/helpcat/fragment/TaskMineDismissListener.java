/*
 * Click handler that closes the fragment's confirmDialog, which is looked up on the fragment at
 * click time.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

class TaskMineDismissListener implements View.OnClickListener {
    final TaskMineFragment fragment;

    TaskMineDismissListener(TaskMineFragment taskMineFragment) {
        this.fragment = taskMineFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.confirmDialog.dismiss();
    }
}
