package com.valtevio.helpcat.fragment;

import android.support.design.widget.TabLayout;

/**
 * The top tabs 全部/简单/高价 set mainType (sent as "maintype") to the tab position, then reload the
 * list. A type picked under another tab is dropped, as this tab's popup no longer offers it.
 */
class TaskTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final TaskListFragment fragment;

    TaskTabSelectedListener(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        fragment.mainType = tab.getPosition();
        // Cleared before refresh so that the reload does not send the old tab's typeId.
        fragment.typeId = 0;
        fragment.refresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab does nothing, so it does not reload the list.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
