/*
 * Holds the view binding and the activity. DebouncingOnClickListener filters rapid repeat clicks,
 * and doClick forwards each accepted click's view to SetRefreshActivity.onViewClicked.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetRefreshClickListener extends DebouncingOnClickListener {
  final SetRefreshActivity_ViewBinding binding;
  final SetRefreshActivity activity;

  SetRefreshClickListener(SetRefreshActivity_ViewBinding binding, SetRefreshActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
