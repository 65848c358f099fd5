/*
 * Marks the tapped price item as selected in the dialog adapter and saves that item's ID into
 * activity.pageIndex.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtevio.helpcat.adapter.DialogRefreshAdapter;

class SetRefreshItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final SetRefreshActivity activity;

  final DialogRefreshAdapter adapter;

  SetRefreshItemClickListener(SetRefreshActivity activity, DialogRefreshAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
      // The same position indexes both the stored adapter and activity.prices, so both must list
      // items in the same order.
      adapter.setSelect(position);
      activity.pageIndex = activity.prices.get(position).getID();
  }
}
