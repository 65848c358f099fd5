/*
 * Handles a tap in the type popup: it sets the activity's typeId from the chosen entry, reloads
 * the list and closes the popup.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

class TaskListTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TaskListActivity activity;
    TaskListTypeItemClickListener(TaskListActivity _outer_) {
        this.activity = _outer_;
    }
    @Override
    public void onItemClick(BaseQuickAdapter p0, View p1, int p2) {
        // The position indexes displayedTypes, so that list must match the adapter's rows in order
        // and size.
        activity.typeId = activity.displayedTypes.get(p2).getCategory();
        activity.refresh();
        activity.typePopup.dismiss();
    }
}
