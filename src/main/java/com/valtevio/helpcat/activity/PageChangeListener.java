/*
 * Keeps TaskMineActivity2's radio buttons in step with the pager by checking the button that
 * matches each selected page.
 */
package com.valtevio.helpcat.activity;

import android.support.v4.view.ViewPager;

/**
 * Maps pager pages back to the tab buttons: page 0 is ING, 1 is YES and 2 is NO.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final TaskMineActivity2 activity;

    PageChangeListener(TaskMineActivity2 activity) {
        this.activity = activity;
    }

    /**
     * Only the selection matters; scroll progress and scroll state are ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages beyond 2 leave the buttons as they are.
        switch (position) {
            case 0:
                activity.tabTaskING.setChecked(true);
                break;
            case 1:
                activity.tabTaskYES.setChecked(true);
                break;
            case 2:
                activity.tabTaskNO.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
