package com.valtevio.helpcat.activity;

import android.support.design.widget.TabLayout;

/**
 * Switches the fast-audit time range ("ftime") with the tabs: the first tab is 60 minutes, the
 * second 30 (the two fast-audit times), then reloads the list.
 */
class GsouAuthTabListener implements TabLayout.OnTabSelectedListener {
  final GsouAuthActivity activity;

  GsouAuthTabListener(GsouAuthActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Any tab other than the first gives 30.
    activity.timeRange = tab.getPosition() == 0 ? 60 : 30;
    // Reloads the list with the new range.
    activity.refresh();
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
