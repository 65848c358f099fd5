/*
 * Swaps the real-name page's two content pages when a tab is selected. Tab 0 shows page1 and any
 * other position shows page2.
 */
package com.valtevio.helpcat.activity;

import android.support.design.widget.TabLayout;
import android.view.View;

class RealNameTabListener implements TabLayout.OnTabSelectedListener {
  final RealNameActivity activity;

  RealNameTabListener(RealNameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    if(tab.getPosition()==0){
        activity.page1.setVisibility(View.VISIBLE);
        activity.page2.setVisibility(View.GONE);
    }else {
        activity.page2.setVisibility(View.VISIBLE);
        activity.page1.setVisibility(View.GONE);
    }
  }

  /**
   * Unselecting or reselecting a tab changes nothing; only onTabSelected swaps the pages.
   */
  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
  }
}
