/*
 * A debounced tap handler for the member centre's back icon. Each accepted tap calls
 * VipActivity.onViewClicked, which finishes the screen.
 */
package com.valtevio.helpcat.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VipBackClickListener extends DebouncingOnClickListener {
  final VipActivity_ViewBinding binding;

  final VipActivity activity;

  VipBackClickListener(VipActivity_ViewBinding binding, VipActivity activity) {
    this.binding = binding;

    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
