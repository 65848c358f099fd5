/*
 * Handles a tab click by moving the tab layout's package-visible viewPager to the position fixed
 * at construction, so each tab needs its own instance with its own index.
 */
package com.valtevio.helpcat.view;

import android.view.View;

/**
 * Description : 切换Tab监听器
 */
class TabClickListener implements View.OnClickListener {
    private final SlidingTabLayout tabLayout;
    private final int position;

    TabClickListener(SlidingTabLayout tabLayout, int position) {
        this.tabLayout = tabLayout;
        this.position = position;
    }

    public void onClick(View v) {
        this.tabLayout.viewPager.setCurrentItem(this.position);
    }
}
