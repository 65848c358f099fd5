/*
 * Applies the task type picked in the filter popup: records the position, sets typeId from
 * filteredTypes, highlights the choice, reloads the list and closes the popup.
 */
package com.valtevio.helpcat.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.bean.TaskTypeBean;

class TaskTypeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TaskListFragment fragment;

    TaskTypeItemClickListener(TaskListFragment taskListFragment) {
        fragment = taskListFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        fragment.selectedTypePosition = position;
        // The position indexes filteredTypes, so the popup adapter must list the same items in the
        // same order.
        fragment.typeId = fragment.filteredTypes.get(fragment.selectedTypePosition).getTTypeID();
        fragment.typeAdapter.setSelect(fragment.selectedTypePosition);
        fragment.refresh();
        fragment.filterPopup.dismiss();
    }
}
