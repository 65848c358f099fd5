/*
 * Listens to the tab layout's ViewPager and keeps the tab strip in step with it. Scroll offsets
 * drive tabLayout.scroll, and a newly selected page resets the tabs before the selected one is
 * marked. Each event is then sent on to the layout's optional pageChangeListener, so outside code
 * gets the same callbacks after the strip has been updated.
 */
package com.valtevio.helpcat.view;

import android.support.v4.view.ViewPager;

/**
 * Description : 滑动监听器
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    private final SlidingTabLayout tabLayout;

    TabPageChangeListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 左右滑动
        this.tabLayout.scroll(position, positionOffset);
        if (this.tabLayout.pageChangeListener != null) {
            this.tabLayout.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (this.tabLayout.pageChangeListener != null) {
            this.tabLayout.pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    public void onPageSelected(int position) {
        // resetTabs runs before selectTab, so the selected state is the last thing applied.
        this.tabLayout.resetTabs();
        this.tabLayout.selectTab(position);
        if (this.tabLayout.pageChangeListener != null) {
            this.tabLayout.pageChangeListener.onPageSelected(position);
        }
    }
}
